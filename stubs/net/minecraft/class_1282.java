// Stand-in for Minecraft's DamageSource: its type, the attacker and the direct entity (an arrow, say).
package net.minecraft;

public class class_1282 {
    private final String type;
    private final class_1297 direct;
    private final class_1297 attacker;

    protected class_1282(String type, class_1297 direct, class_1297 attacker) {
        this.type = type;
        this.direct = direct;
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public class_1297 method_5526() {
        return direct;
    }

    @Override
    public String toString() {
        return type + (attacker == null ? "" : " by " + attacker) + (direct == null || direct == attacker ? "" : " via " + direct);
    }
}
