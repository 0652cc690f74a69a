package com.zaltaro.scnescompat;

import java.util.List;

import javax.annotation.Nullable;

import net.geforcemods.securitycraft.api.IOwnable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class ProtectionHelper {
    private ProtectionHelper() {}

    /**
     * During auto-detection, a frame whose class starts with any of these is not a mod caller.
     * Entries end in a dot so they match whole package names.
     */
    private static final List<String> IGNORED_PREFIXES = List.of(
            "java.", "javax.", "jdk.", "sun.", "com.sun.",
            "net.minecraft.", "com.mojang.", "net.minecraftforge.", "cpw.mods.",
            "org.spongepowered.", "org.apache.", "org.objectweb.", "org.slf4j.", "it.unimi.", "com.google.", "io.netty.",
            "net.geforcemods.securitycraft.", // el propio SecurityCraft no cuenta como mod llamante.
            ScNesCompat.ROOT_PACKAGE
    );

    /**
     * Determina si debe impedirse la rotura del bloque en {@code pos}: solo en servidor, cuando
     * hay una mob implicada y el bloque tiene dueño de SecurityCraft.
     *
     * @param explicitActor entidad que rompe el bloque, si se conoce. Si es una mob protegida,
     *   tiene prioridad sobre la mob en contexto y no se exige que haya un mod en la pila.
     */
    public static boolean shouldBlock(Level level, BlockPos pos, @Nullable Entity explicitActor) {
        // Solo servidor.
        if (level.f_46443_) return false;

        // Qué mob está rompiendo: primero la explícita si está protegida; si no, la mob en contexto.
        boolean explicit = explicitActor instanceof Mob m && Config.isGuarded(m);
        // The cast holds because explicit is only true when explicitActor is a Mob.
        Mob mob = explicit ? (Mob) explicitActor : MobContext.get();
        // With no guarded explicit actor and no mob in context, the break goes ahead.
        if (mob == null) return false;

        // Solo bloques con dueño de SecurityCraft.
        BlockEntity be = level.m_7702_(pos);
        // A position without a block entity fails this check and is never protected.
        if (!(be instanceof IOwnable)) return false;

        // Sin mob explícita puede exigirse que haya código de un mod en la pila.
        if (!explicit && Config.requireModdedCaller && !hasModCaller()) return false;

        if (Config.debug) {
            ScNesCompat.LOGGER.info("[SC x NES] Bloqueada rotura de {} en {} por {}",
                    be.m_58900_().m_60734_(), pos, mob.m_6095_());
        }
        return true;
    }

    // Con prefijos configurados, busca alguno en la pila; si no, cualquier clase fuera de los paquetes ignorados.
    private static boolean hasModCaller() {
        // The list is read once, so the whole walk uses one list even if the config reloads.
        List<String> prefixes = Config.callerPrefixes;
        // anyMatch stops at the first matching frame, so the walk ends early.
        return StackWalker.getInstance().walk(frames -> frames.anyMatch(f -> {
            String cn = f.getClassName();
            // When prefixes are set, the ignored list is not consulted.
            if (!prefixes.isEmpty()) {
                for (String p : prefixes) if (cn.startsWith(p)) return true;
                return false;
            }
            for (String ignored : IGNORED_PREFIXES) if (cn.startsWith(ignored)) return false;
            return true;
        }));
    }
}
