package Pf

/** The app's colours as the theme's composition local gives them. */
typealias e_2 = theme.AppColors
