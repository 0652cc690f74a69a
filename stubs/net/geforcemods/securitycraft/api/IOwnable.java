// Stand-in for SecurityCraft's IOwnable.
package net.geforcemods.securitycraft.api;

public interface IOwnable {}
