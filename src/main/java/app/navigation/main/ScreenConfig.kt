package app.navigation.main

/**
 * Screen configuration - config toolbar, banner cho từng screen
 */
class ScreenConfig(
    val canShowBanner: Boolean,
    val canShowToolbar: Boolean,
    val canShowPremiumIcon: Boolean
) {
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    var leftToolbarIcon: Int = 0
        private set
    
    /**
     * Null unless the five-argument constructor sets it.
     */
    var leftToolbarClickListener: Runnable? = null
        private set
    
    /**
     * Constructor đầy đủ với left toolbar icon
     */
    constructor(
        canShowBanner: Boolean,
        canShowToolbar: Boolean,
        canShowPremiumIcon: Boolean,
        leftToolbarIcon: Int,
        onLeftToolbarClickListener: Runnable?
    ) : this(canShowBanner, canShowToolbar, canShowPremiumIcon) {
        // The setters are private, so these values are fixed once constructed.
        this.leftToolbarIcon = leftToolbarIcon
        this.leftToolbarClickListener = onLeftToolbarClickListener
    }
}
