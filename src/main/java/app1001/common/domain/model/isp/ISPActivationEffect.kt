package app1001.common.domain.model.isp

/** One-off results of an ISP, OSN or TOD activation that the screen reacts to. */
sealed class ISPActivationEffect {
    object OnOsnActivationSuccess : ISPActivationEffect()

    object OnTodActivationSuccess : ISPActivationEffect()

    data class OnActivateViaIsp(val activationUrl: String) : ISPActivationEffect()
}
