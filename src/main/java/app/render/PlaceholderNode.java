package app.render;

import nodes.NodeChainLink;

/**
 * Declares no members. All behavior comes from NodeChainLink.
 */
public final class PlaceholderNode extends NodeChainLink {
}
