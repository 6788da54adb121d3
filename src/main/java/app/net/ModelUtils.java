package app.net;

import com.gardavex.KEUFWJUZKIO.base.BaseModel;

public class ModelUtils {
    public static BaseModel asModel(BaseModel model) {
        return model;
    }
}
