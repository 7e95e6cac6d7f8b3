// Stand-in for Compose ui-text's FontFamilyResolverImpl, whose resolve(TypefaceRequest) is private: a resolves a
// request to a result whose d is the typeface.
package u3;

public interface e_2 {
    Result a(r_2 request);

    final class Result {
        public final Object d;

        public Result(Object d) {
            this.d = d;
        }
    }
}
