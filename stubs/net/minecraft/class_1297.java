// Stand-in for Minecraft's Entity: position, velocity with gravity and ground, fall distance, fire, and its tick.
package net.minecraft;

import java.util.function.Consumer;

import standin.Hooks;

public abstract class class_1297 {
    private static int nextId = 1;
    private final class_1299<?> type;
    private final int id = nextId++;
    protected final class_1937 world;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_243 slowdown;
    public double field_6017;
    private int fireTicks;
    public float yaw;
    public float pitch;
    boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public String method_5820() {
        // Built from the numeric id, so it repeats each run; Minecraft's UUIDs are random.
        return new java.util.UUID(0, id).toString();
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.displayName());
    }

    public class_1937 method_73183() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.height * 0.85;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public class_5819 method_59922() {
        return ((class_3218) world).method_8409();
    }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352, dy = y - pos.field_1351, dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_5720() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public void method_5646() {
        if (fireTicks > 0)
            Hooks.print(this + " is no longer on fire");
        fireTicks = 0;
    }

    public boolean method_5771() {
        // Only the block at the feet counts; Minecraft checks lava touching the box.
        return ((class_3218) world).method_8320(method_24515()).method_26204() == class_2246.LAVA;
    }

    public void method_5844(class_2680 state, class_243 multiplier) {
        slowdown = multiplier;
        field_6017 = 0;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    class_238 box() {
        return new class_238(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    public void method_5773() {
        for (Consumer<class_1297> hook : Hooks.ENTITY_TICK)
            hook.accept(this);
        if (method_5771())
            method_5639(15);
        // Lava deals no damage of its own, and the burn comes after decrementing, even in lava;
        // Minecraft deals 4 lava damage, tests before decrementing and skips the burn in lava.
        if (fireTicks > 0 && --fireTicks % 20 == 0)
            method_64397((class_3218) world, new net.minecraft.world.damagesource.DamageSource("on_fire", null, null), 1);
        move();
    }

    private boolean solid(double x, double y, double z) {
        return ((class_3218) world).method_8320(class_2338.method_49637(x, y, z)).method_26204().solid;
    }

    private void move() {
        class_243 v = velocity;
        if (slowdown != null)
            v = new class_243(v.field_1352 * slowdown.field_1352, v.field_1351 * slowdown.field_1351, v.field_1350 * slowdown.field_1350);
        slowdown = null;
        double nx = x + v.field_1352, ny = y + v.field_1351, nz = z + v.field_1350;
        // One point is tested and both horizontal axes stop together; Minecraft collides the box
        // per axis.
        if (solid(nx, y, nz)) {
            nx = x;
            nz = z;
        }
        boolean onGround = v.field_1351 <= 0 && solid(nx, ny - 1e-6, nz);
        if (onGround) {
            ny = Math.floor(ny - 1e-6) + 1;
            if (field_6017 > 3)
                method_64397((class_3218) world, new net.minecraft.world.damagesource.DamageSource("fall", null, null), (float) Math.ceil(field_6017 - 3));
            field_6017 = 0;
        } else if (v.field_1351 < 0) {
            field_6017 -= v.field_1351;
        }
        method_5814(nx, ny, nz);
        double drag = onGround ? 0.546 : 0.91;
        velocity = new class_243(v.field_1352 * drag, onGround ? 0 : (v.field_1351 - 0.08) * 0.98, v.field_1350 * drag);
        if (y < -128)
            discard();
    }

    @Override
    public String toString() {
        return type.displayName() + " #" + id;
    }
}
