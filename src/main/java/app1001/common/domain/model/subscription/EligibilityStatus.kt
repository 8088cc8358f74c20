/*
 * An eligibility answer with just two outcomes, eligible or not.
 */
package app1001.common.domain.model.subscription

enum class EligibilityStatus { ELIGIBLE, NOT_ELIGIBLE }
