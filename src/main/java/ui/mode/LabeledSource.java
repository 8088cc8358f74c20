/*
 * SourceBase subclass adding nothing; it passes the SourceConfig and string straight to the base.
 */
package ui.mode;

import com.bitmovin.player.api.source.SourceConfig;
import source.SourceBase;

public final class LabeledSource extends SourceBase {
    public LabeledSource(SourceConfig sourceConfig, String str) {
        super(sourceConfig, str);
    }
}
