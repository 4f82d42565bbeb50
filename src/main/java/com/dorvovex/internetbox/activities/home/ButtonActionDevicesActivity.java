/*
 * Reuses EditButtonRuleActivity unchanged under its own class name.
 */
package com.dorvovex.internetbox.activities.home;

import com.dorvovex.internetbox.activities.wizards.rules.EditButtonRuleActivity;

public class  ButtonActionDevicesActivity extends EditButtonRuleActivity
{
}
