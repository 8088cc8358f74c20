/*
 * Three constants with no fields or behaviour: EPISODES, RECOMMENDATIONS, TRAILER.
 */
package app1001.common.domain.model

enum class ContentDetailsTabType{EPISODES,RECOMMENDATIONS,TRAILER}
