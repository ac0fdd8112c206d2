// Stand-in for Minecraft's EntityType: size, health and a factory per registered type.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public interface class_4049<T extends class_1297> {
        T create(class_1299<?> type, class_1937 world);
    }

    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, 0.6, 1.95, 20);
    public static final class_1299<class_1642> field_6071 = register("husk", class_1642::new, 0.6, 1.95, 20);
    public static final class_1299<class_1642> field_6123 = register("drowned", class_1642::new, 0.6, 1.95, 20);
    public static final class_1299<class_1642> field_6054 = register("zombie_villager", class_1642::new, 0.6, 1.95, 20);

    static {
        register("zombified_piglin", class_1590::new, 0.6, 1.95, 20);
        register("skeleton", class_1308::new, 0.6, 1.99, 20);
        register("stray", class_1308::new, 0.6, 1.99, 20);
        register("wither_skeleton", class_1639::new, 0.7, 2.4, 20);
        register("piglin", class_1308::new, 0.6, 1.95, 16);
        register("spider", class_1308::new, 1.4, 0.9, 16);
        register("cave_spider", class_1308::new, 0.7, 0.5, 12);
        register("iron_golem", class_1439::new, 1.4, 2.7, 100);
        register("villager", class_1646::new, 0.6, 1.95, 20);
        register("ravager", class_1584::new, 1.95, 2.2, 100);
        register("arrow", class_1667::new, 0.5, 0.5, 0);
        register("trident", class_1679::new, 0.5, 0.5, 0);
        register("player", null, 0.6, 1.8, 20);
    }

    private final class_4049<T> factory;
    final double width;
    final double height;
    /**
     * Max health lives on the type here; Minecraft reads it from the entity's attributes.
     */
    final float maxHealth;

    private class_1299(class_4049<T> factory, double width, double height, float maxHealth) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, double width, double height, float health) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), new class_1299<>(factory, width, height, health));
    }

    static class_1299<?> byId(String id) {
        return class_7923.field_41177.get(class_2960.method_60654(id));
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.contains(class_7923.field_41177.method_10221(this));
    }

    public T create(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = create(world);
        if (entity == null)
            return null;
        // Minecraft also gives a random yaw and, for mobs, runs spawn setup such as equipment and
        // baby chance; neither happens here.
        entity.method_5814(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    /**
     * Built from the id, so "zombie_villager" gives "Zombie Villager"; Minecraft takes the name
     * from translations.
     */
    String displayName() {
        StringBuilder name = new StringBuilder();
        for (String word : class_7923.field_41177.method_10221(this).getPath().split("_"))
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return name.toString();
    }
}
