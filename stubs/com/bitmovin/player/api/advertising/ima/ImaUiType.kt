// Stands in for the Bitmovin player API IMA UI type (com.bitmovin.player.api.advertising.ima.ImaUiType): whether IMA draws its own ad UI.
package com.bitmovin.player.api.advertising.ima

enum class ImaUiType {
    Default,
    Disabled,
}
