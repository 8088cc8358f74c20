package graph.nodes;

/**
 * What NodeOps.coordsOf reports for a group.
 */
public final class ConfigHolder {
}
