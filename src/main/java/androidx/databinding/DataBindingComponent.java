package androidx.databinding;

/**
 * What the data binding build generates for an app: the component that hands binding adapters to
 * the bindings. This app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
