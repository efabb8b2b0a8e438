// Stand-in for androidx.databinding.DataBindingComponent (written by the data binding compiler when
// a layout needs instance binding adapters). The app's layouts use none, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
