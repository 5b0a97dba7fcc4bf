// Stand-in for the drawing target that app/perflog/Renderer.drawCircle names (an R8-merged method;
// the library it comes from is not known here). Only the type is named; nothing draws through it.
package runtime;

public interface DrawTarget {
}
