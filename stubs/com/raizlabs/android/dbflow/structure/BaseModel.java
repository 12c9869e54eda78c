// Stand-in for DBFlow's BaseModel: a model whose rows are saved or deleted through its adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    public AsyncModel async() {
        return new AsyncModel(this);
    }

    /**
     * Queues the save or delete on the database's background thread, in call order.
     */
    public static final class AsyncModel {
        private final BaseModel model;

        private AsyncModel(BaseModel model) {
            this.model = model;
        }

        public void save() {
            run(true);
        }

        public void delete() {
            run(false);
        }

        @SuppressWarnings("unchecked")
        private void run(boolean save) {
            ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(model.getClass());
            FlowManager.getDatabaseForTable(model.getClass())
                    .beginTransactionAsync(db -> {
                        if (save) {
                            adapter.save(model);
                        } else {
                            adapter.delete(model);
                        }
                    })
                    .build()
                    .execute();
        }
    }
}
