// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime (not
// served): the app declares no binding component, so this stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
