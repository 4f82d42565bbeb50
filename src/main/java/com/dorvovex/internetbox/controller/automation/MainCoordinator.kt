/*
 * Holds one process-wide current automation coordinator in a companion object. setCoordinator
 * replaces it and immediately starts its flow, and getCoordinator returns it. clear drops the
 * reference, and getCoordinatorType maps its runtime class to a CoordinatorType.
 */
package com.dorvovex.internetbox.controller.automation

class MainCoordinator {
    
    companion object {
        private var current: BaseAutomationCoordinator? = null
        
        @JvmStatic
        fun getCoordinator(): BaseAutomationCoordinator? {
            return current
        }
        
        @JvmStatic
        fun <T : BaseAutomationCoordinator> setCoordinator(coordinator: T) {
            current = coordinator
            current?.startFlow()
        }
        
        
        @JvmStatic
        fun getCoordinatorType(): BaseAutomationCoordinator.CoordinatorType? {
            // Branches are checked in order, so the first matching is-test wins; a null current
            // matches none and yields UNDEFINED.
            return when (current) {
                is ButtonRuleCoordinator -> BaseAutomationCoordinator.CoordinatorType.BUTTON
                is ScenesCoordinator -> BaseAutomationCoordinator.CoordinatorType.SCENES
                is TimeBasedRuleCoordinator -> BaseAutomationCoordinator.CoordinatorType.TIMEBASED
                is HolidayModeCoordinator -> BaseAutomationCoordinator.CoordinatorType.HOLIDAY
                is GigasetRuleCoordinator -> BaseAutomationCoordinator.CoordinatorType.GIGASET
                is SensorRulesCoordinator -> BaseAutomationCoordinator.CoordinatorType.SENSOR
                else -> BaseAutomationCoordinator.CoordinatorType.UNDEFINED
            }
        }
        
        fun clear() {
            current = null
        }
    }
}
