// Stands in for Minecraft's Identifier.
package net.minecraft;

/**
 * Holds a path only, whereas Minecraft's Identifier also carries a namespace.
 */
public record class_2960(String path) {
    public String method_12832() { return path; }
}
