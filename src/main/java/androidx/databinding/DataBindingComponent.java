package androidx.databinding;

/**
 * The app's binding component (the data-binding compiler's generated interface, which the first
 * commit lacks). Every binding adapter of the app is static, so it has no members.
 */
public interface DataBindingComponent {
}
