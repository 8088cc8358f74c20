/*
 * The two providers ContentProviderMetadata pairs with an external link.
 */
package app1001.common.domain.model.isp

enum class ContentProviderType { OSN, TOD }
