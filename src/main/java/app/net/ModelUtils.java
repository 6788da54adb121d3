package app.net;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;

public class ModelUtils {
    public static BaseModel asModel(BaseModel model) {
        return model;
    }

    /** 同 asModel */
    public static BaseModel prepare(BaseModel model) {
        return asModel(model);
    }

    /** 同 asModel */
    public static BaseModel init(BaseModel model) {
        return asModel(model);
    }
}
