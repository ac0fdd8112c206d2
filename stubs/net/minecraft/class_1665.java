// Stand-in for Minecraft's PersistentProjectileEntity: flies, and hurts the first living entity it meets.
package net.minecraft;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public abstract class class_1665 extends Entity {
    private class_1297 owner;
    private double damage = 2;

    protected class_1665(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        class_5819 random = method_59922();
        method_18800((x / length + random.gaussian() * 0.0075 * divergence) * speed, (y / length + random.gaussian() * 0.0075 * divergence) * speed,
                (z / length + random.gaussian() * 0.0075 * divergence) * speed);
    }

    public DamageSource source() {
        return new DamageSource(class_7923.field_41177.method_10221(method_5864()).getPath(), this, owner);
    }

    @Override
    public void method_5773() {
        class_243 v = method_18798();
        super.method_5773();
        double speed = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350);
        // Unlike the game, which traces the flight path and can add a random critical bonus, this
        // stub hurts the first overlapping living entity and then discards the projectile.
        for (class_1309 hit : ((class_3218) world).method_8390(class_1309.class, ((class_1297) this).box(), e -> e != owner)) {
            if (method_5809())
                hit.method_5639(5);
            hit.method_64397((class_3218) world, source(), (float) Math.ceil(speed * damage));
            discard();
            return;
        }
    }
}
