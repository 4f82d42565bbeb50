/*
 * Single-method callback that receives one value of type T.
 */
package app.ui;

@FunctionalInterface
public interface ValueConsumer<T>
{

    void accept(T t);

}
