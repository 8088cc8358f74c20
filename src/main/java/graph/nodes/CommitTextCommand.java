package graph.nodes;

/**
 * What NodeOps.adapterOf reports for an anchor.
 */
public final class CommitTextCommand {
}
