// Stand-in for the B4A runtime's B4AActivity (outside code that no registry serves): the type of a module's activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
