// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> DEFINED = new HashMap<>();

    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            id += DEFINED.getOrDefault(c, 0);
        }
        // No 254 cap is checked, unlike Minecraft.
        DEFINED.merge(owner, 1, Integer::sum);
        return new EntityDataAccessor<>(id, serializer);
    }

    /**
     * Overwrites a repeated id; Minecraft's define throws on duplicates.
     */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return (T) values.get(accessor.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor.id(), value);
    }
}
