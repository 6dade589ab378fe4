package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes into every app that
 * uses data binding: none of the app's binding adapters are instance methods, so it declares none.
 */
public interface DataBindingComponent {
}
