package app.home.cards

/**
 * Identifiers for the different possible items in the main list of the home page.
 */
enum class ListItemType {

	/**
	 * The presenter holds at most one entry of each in its shown list.
	 */
	APP_RATING,
	RECOMMENDATIONS,
	CAMERA,
    GIGASET,
	DORDATIX,
	MISSED_CALLS,
	
	DEVICES_LOADING,
	DEVICES_TURNED_ON,
	DEVICES_OFFLINE,

	INTERNET_STATUS,
	WLAN_STATUS,
	GUEST_WLAN_STATUS,
	
	WLAN_BOX_INTERNET_BOOSTER,
	WLAN_BOX_GOOD,
	WLAN_BOX_POOR,
    
    ADOBE_TARGET
}
