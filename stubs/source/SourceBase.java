// Stands in for the player SDK's source base class that ui.mode.LabeledSource extends: a source of a config, with a label.
package source;

import com.bitmovin.player.api.source.SourceConfig;

public abstract class SourceBase {
    public final SourceConfig config;
    public final String label;

    protected SourceBase(SourceConfig config, String label) {
        this.config = config;
        this.label = label;
    }
}
