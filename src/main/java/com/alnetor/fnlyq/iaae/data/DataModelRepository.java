/*
 * The dramas and films, read from assets/dramas.tsv: one a line, with category, type, title and
 * text separated by tabs.
 */
package com.alnetor.fnlyq.iaae.data;

import com.alnetor.fnlyq.iaae.App;
import com.alnetor.fnlyq.iaae.entity.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataModelRepository {

    /**
     * The items of that category in file order; reads the file, so call it off the main thread.
     */
    public static List<DataModel> getByCategory(String category) {
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("dramas.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t");
                if (fields.length == 4 && fields[0].equals(category)) {
                    list.add(new DataModel(fields[0], fields[1], fields[2], fields[3]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("dramas.tsv is missing from the assets", e);
        }
        return list;
    }
}
