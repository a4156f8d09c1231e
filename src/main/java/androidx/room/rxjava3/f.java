package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each input and the held Maybe to RxRoom.access$5500, then returns that same Maybe.
 */
public final /* synthetic */ class f implements Function {
    private final /* synthetic */ Maybe a;

    public /* synthetic */ f(Maybe maybe) {
        this.a = maybe;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        RxRoom.access$5500(this.a, obj);
        return this.a;
    }
}
