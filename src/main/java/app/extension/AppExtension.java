/*
 * Final subclass of ExtensionBase that declares no members of its own.
 */
package app.extension;

import extension.ExtensionBase;

public final class AppExtension extends ExtensionBase {
}
