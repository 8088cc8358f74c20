package theme

/** The default colours by role, packed the way compiled Compose code passes a colour (a Long). */
object AppPalette {
    @JvmField val accent: Long = AppColors.Default.accent()
    @JvmField val background: Long = AppColors.Default.background()
    @JvmField val textPrimary: Long = AppColors.Default.textPrimary()
    @JvmField val textSecondary: Long = AppColors.Default.textSecondary()
    @JvmField val errorText: Long = AppColors.Default.error()
    @JvmField val errorColor: Long = AppColors.Default.error()
    @JvmField val buttonColor: Long = AppColors.Default.accent()
    @JvmField val sheetText: Long = AppColors.Default.textPrimary()
}
