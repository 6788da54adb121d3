package app.update;

import f.s.a.a.b.d_2;

import f.r.a.g.c_2;

import i.a0;
import i.c0;
import i.e_2;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpRequestWrapper implements c_2 {
    @Override
    public void a(String url, Map<String, Object> params, final c_2.a_2 callBack) {
        f.s.a.a.b.c_2 ntitialSe = f.s.a.a.a_2
                .b();
        ntitialSe
                .a(url);
        f.s.a.a.b.a_2 postStringBuilder = (f.s.a.a.b.a_2) ntitialSe;
        postStringBuilder.d(convertParams(params));

        postStringBuilder
                .c()
                .b(new f.s.a.a.c.c_2() {
                    @Override
                    public void d(e_2 call, c0 response, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void e(String response, int id) {
                        callBack.onSuccess(response);
                    }

                });
    }

    @Override
    public void b(String url, Map<String, Object> params, final c_2.a_2 callBack) {
        f.s.a.a.b.c_2 ntitialSe = f.s.a.a.a_2
                .h();
        ntitialSe
                .a(url);
        d_2 postStringBuilder = (d_2) ntitialSe;
        postStringBuilder.c(convertParams(params));

        postStringBuilder
                .b()
                .b(new f.s.a.a.c.c_2() {
                    @Override
                    public void d(e_2 call, c0 response, Exception e, int id) {
                        callBack.onError(e);
                    }

                    @Override
                    public void e(String response, int id) {
                        callBack.onSuccess(response);
                    }

                });
    }

    @Override
    public void d(String url) {

    }


    @Override
    public void c(String url, String path, String fileName, final c_2.b_2 callback) {
        f.s.a.a.b.c_2 ntitialSe = f.s.a.a.a_2
                .b();
        ntitialSe
                .a(url);
        f.s.a.a.b.a_2 postStringBuilder = (f.s.a.a.b.a_2) ntitialSe;

        postStringBuilder
                .c()
                .b(new f.s.a.a.c.b_2(
                        path, fileName
                ) {
                    @Override
                    public void a(float progress, long total, int id) {
                        callback.a(progress, total);
                    }

                    @Override
                    public void c(a0 request, int id) {
                        super.c(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void d(e_2 call, c0 response, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void e(File response, int id) {
                        callback.b(response);
                    }

                });

    }


    public final Map<String, String> convertParams(Map<String, Object> params) {
        Map<String, String> mapResult = new TreeMap<>();
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> s1 : entries) {
            mapResult.put(s1.getKey(), s1.getValue().toString());
        }
        return mapResult;
    }
}
