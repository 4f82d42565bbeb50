/*
 * Holds no state or behaviour; wizard views receive it through a cast from Object.
 */
package app.booster.wizard;

public class WizardPreparation {
}
