// Stands in for the library base class that app.extension.AppExtension extends (unidentified: neither is referenced).
package extension;

public abstract class ExtensionBase {
}
