// Stand-in for Minecraft's ServerWorld: a flat world of blocks with a height map, its entities, time and game rules.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import standin.Hooks;

public abstract class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_1928 gameRules = new class_1928();
    private long time;
    private long timeOfDay;

    protected class_3218(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5819 method_8409() {
        return random;
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    public class_5455 method_30349() {
        return new class_5455();
    }

    public long method_75260() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null)
            return state;
        class_2248 block = pos.y() > 63 || pos.y() < -64 ? class_2246.field_10124 : pos.y() == 63 ? class_2246.GRASS_BLOCK : pos.y() >= 60 ? class_2246.DIRT : class_2246.STONE;
        return block.method_9564();
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    /**
     * Ignores drop: nothing is dropped and no break effect is sent. The game's world drops the
     * block's items when drop is true and plays its break effect.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26204() == class_2246.field_10124)
            return false;
        setBlock(pos, class_2246.field_10124.method_9564());
        Hooks.print("block " + state + " at " + pos + " broken");
        return true;
    }

    /**
     * Ignores the heightmap type. It scans down from the highest placed block in the column (at
     * least 64), so any non-air block counts as the surface.
     */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        int top = 64;
        for (class_2338 placed : blocks.keySet())
            if (placed.x() == pos.x() && placed.z() == pos.z())
                top = Math.max(top, placed.y() + 1);
        for (int y = top; y >= -64; y--)
            if (method_8320(new class_2338(pos.x(), y, pos.z())).method_26204() != class_2246.field_10124)
                return new class_2338(pos.x(), y + 1, pos.z());
        return new class_2338(pos.x(), -64, pos.z());
    }

    public void method_20290(int event, class_2338 pos, int data) {
        Hooks.print("world event " + event + " at " + pos + " (" + data + ")");
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Hooks.print("sound " + sound.id() + " at " + pos + " (volume " + volume + ", pitch " + pitch + ")");
    }

    /**
     * Returns count, where the game's world returns how many players the particles were sent to.
     */
    public int method_65096(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Hooks.print("particles " + particle.id() + " x" + count + " at " + new class_243(x, y, z));
        return count;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (!entity.removed && type.isInstance(entity) && entity.box().intersects(box) && predicate.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        Hooks.print("spawned " + entity + " at " + new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()));
        for (BiConsumer<class_1297, class_3218> hook : Hooks.ENTITY_LOAD)
            hook.accept(entity, this);
        return true;
    }

    public List<class_1297> entities() {
        return entities;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222 && !e.removed).map(e -> (class_3222) e).toList();
    }

    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 entity : new ArrayList<>(entities))
            if (!entity.removed)
                entity.method_5773();
        entities.removeIf(e -> e.removed);
    }
}
