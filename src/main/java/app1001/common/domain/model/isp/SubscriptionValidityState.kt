package app1001.common.domain.model.isp

/** Whether a subscription's validity notice is shown (the plans' notice shows only while it is hidden here). */
enum class SubscriptionValidityState { Visible, Hidden }
