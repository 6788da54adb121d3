/*
 * Identity helpers for BaseModel: asModel returns its argument unchanged, and prepare and init
 * just delegate to it.
 */
package app.net;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;

public class ModelUtils {
    public static BaseModel asModel(BaseModel model) {
        return model;
    }

    public static BaseModel prepare(BaseModel model) {
        return asModel(model);
    }

    public static BaseModel init(BaseModel model) {
        return asModel(model);
    }
}
