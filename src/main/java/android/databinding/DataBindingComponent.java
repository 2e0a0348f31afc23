package android.databinding;

/**
 * The binding adapters' component; empty because no layout binds an adapter.
 */
public interface DataBindingComponent {
}
