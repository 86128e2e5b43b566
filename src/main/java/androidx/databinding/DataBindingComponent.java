package androidx.databinding;

/**
 * The binding component type the data-binding runtime names; a data-binding build would generate
 * it. The app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
