// Stand-in for the game's Resource.
package net.minecraft.server.packs.resources;

public class Resource {
}
