package com.zaltaro.scnescompat;

import net.minecraft.world.entity.Mob;

/**
 * Guarda la mob en contexto; ProtectionHelper la usa cuando la rotura no indica una mob
 * protegida de forma explícita.
 */
public final class MobContext {
    private MobContext() {}

    /**
     * There is one mob for the whole game. set replaces any previous mob, and after clear,
     * shouldBlock finds no mob.
     */
    private static Mob current;

    public static void set(Mob mob) {
        current = mob;
    }

    public static Mob get() {
        return current;
    }

    public static void clear() {
        current = null;
    }
}
