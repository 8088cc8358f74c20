package elbedor.model

/**
 * How a CMS page is laid out.
 */
enum class PageTemplate {
    HOME,
    CATEGORY,
}
