/*
 * The type buttons of a drama page.
 */
package com.alnetor.fnlyq.iaae.adapter;

import com.alnetor.fnlyq.iaae.entity.BtnModel;

import java.util.List;

public class BtnModelAdapter extends ButtonAdapter {

    public BtnModelAdapter(List<BtnModel> data) {
        super(data);
    }
}
