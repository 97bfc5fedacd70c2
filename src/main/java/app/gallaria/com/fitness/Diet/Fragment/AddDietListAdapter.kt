/*
 * A RecyclerView adapter for rows where each diet entry gets an hour, minute and AM/PM spinner, a
 * description field and a delete image. Binding a row fills the spinners and sets listeners that
 * write each choice or text change back to the row's DietItem. Each change is also reported to
 * AddDietFragment, which is the one object behind all five callback fields. Listeners are attached
 * before the saved selections and text are restored, so restoring a spinner selection can call its
 * listener again.
 */
package app.gallaria.com.fitness.Diet.Fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Model.DietItem
import com.rendavik.fitness_trainer.R

class AddDietListAdapter(context: Context, list: MutableList<DietItem>, homeFragment: AddDietFragment) : RecycleBaseAdapter<DietItem>(context, list) {
    val TAG: String = "AddDietListAdapter : "

    var mContext: Context
    internal lateinit var dietAdd: addDescription
    internal lateinit var deleteDiet: removeDiet
    internal lateinit var hour: Hour
    internal lateinit var minut: Minut
    internal lateinit var unit: UnitAmPm
    var itemPosition: Int = 0

    var fragment: AddDietFragment

    /**
     * Assigning homeFragment straight to each interface-typed field only compiles because
     * AddDietFragment implements all five interfaces.
     */
    init {
        this.fragment = homeFragment
        this.mContext = context
        this.dietAdd = homeFragment
        this.deleteDiet = homeFragment
        this.hour = homeFragment
        this.minut = homeFragment
        this.unit = homeFragment
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // position is captured by every listener below, so callbacks report the index from this
        // binding, not a later one.
        val item = list!!.get(position)
        val viewHolder: ViewHolder = holder as ViewHolder

        val hourList: MutableList<String> = ArrayList()
        // Builds 13 hour labels from "00" to "12", zero-padded below ten, so 7 becomes "07".
        for (i in 0..12) {
            if(i<10)
                hourList.add("0"+i.toString())
            else
                hourList.add(i.toString())
        }

        val hourAdapter: ArrayAdapter<String> = ArrayAdapter(mContext!!, R.layout.spinner_layout, hourList)
        viewHolder.etHour.adapter=hourAdapter

        val minutList: MutableList<String> = ArrayList()
        var minut2 = 0

        // Steps by five, giving 12 labels from "00" to "55"; 5 becomes "05".
        while (minut2 < 60) {
            if(minut2<10)
                minutList.add("0" + minut2.toString())
            else
                minutList.add(minut2.toString())
            minut2 += 5
        }



        val minutAdapter: ArrayAdapter<String> = ArrayAdapter(mContext!!, R.layout.spinner_layout, minutList)
        viewHolder.etMinut.adapter = minutAdapter

        val unitList: MutableList<String> = ArrayList()
        unitList.add("AM")
        unitList.add("PM")

        val unitAdapter: ArrayAdapter<String> = ArrayAdapter(mContext!!, R.layout.spinner_layout, unitList)
        viewHolder.etUnit.adapter = unitAdapter

        viewHolder.imgDelete.setOnClickListener {
            // This passes the raw zero-based position with a fixed 1, while the other callbacks
            // get position plus one.
            deleteDiet.onDietRemove(position,1)

        }

        viewHolder.etHour?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                // The chosen hour is joined with the other two spinners' current choices without
                // spaces, so hour 7, minute 5 and PM give "07:05:PM".
                var time = hourList.get(pos) + ":" + viewHolder.etMinut.selectedItem + ":" + viewHolder.etUnit.selectedItem
                item.hour = hourList.get(pos)

                hour.onHour(time , position+1, viewHolder.etDescription!!.text.toString())
            }
        }


        viewHolder.etMinut?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                var time = viewHolder.etHour.selectedItem.toString() + ":" + minutList.get(pos) + ":" + viewHolder.etUnit.selectedItem
                item.minut = minutList.get(pos)

                minut.onMinut(time , position+1, viewHolder.etDescription!!.text.toString())
            }
        }

        viewHolder.etUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                var time = viewHolder.etHour.selectedItem.toString() + ":" + viewHolder.etMinut.selectedItem + ":" + unitList.get(pos)
                item.unit = unitList.get(pos)

                unit.onUnit(time , position+1, viewHolder.etDescription!!.text.toString())
            }
        }

        // The watcher of the row's previous binding goes before the item's text is shown.
        viewHolder.watcher?.let { viewHolder.etDescription.removeTextChangedListener(it) }
        viewHolder.etDescription.setText(item.description)
        viewHolder.watcher = object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                item.description = s.toString()

                // This time string uses " : " separators and ends with a space, so "07 : 05 : PM "
                // differs from the spinner callbacks' format.
                var time = viewHolder.etHour.selectedItem.toString() + " : " + viewHolder.etMinut.selectedItem + " : " + viewHolder.etUnit.selectedItem + " "

                // Runs on every keystroke, so the fragment receives each partial description along
                // with a one-based row number.
                dietAdd.onDescritiopnAdded(position+1 , s.toString(), time)

            }

        }
        // The watcher is added only after setText, so showing the stored description does not
        // report it as a user edit.
        viewHolder.etDescription.addTextChangedListener(viewHolder.watcher)
        // A row bound again shows its item's time, not the spinners' first entries.
        viewHolder.etHour.setSelection(maxOf(0, hourList.indexOf(item.hour)))
        // A stored minute that is not a multiple of five is not found and falls back to "00"; "05"
        // selects index 1.
        viewHolder.etMinut.setSelection(maxOf(0, minutList.indexOf(item.minut)))
        viewHolder.etUnit.setSelection(maxOf(0, unitList.indexOf(item.unit)))
    }

    override fun getItemViewType(position: Int): Int {

        return super.getItemViewType(position)
    }


    override fun getViewHolder(view: View): CustomViewHolder {


        // onBindViewHolder casts the holder to ViewHolder, and that cast needs holders to be
        // created here.
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_add_diet_item

    }

    /**
     * Looks up the row's views once, so binding only has to reset their adapters, listeners and
     * values.
     */
    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val etDescription: EditText
        val imgDelete: ImageView
        var etHour: Spinner = itemView.findViewById(R.id.et_hour)
        var etMinut: Spinner = itemView.findViewById(R.id.et_minut)
        var etUnit: Spinner = itemView.findViewById(R.id.et_unit)
        /**
         * This holds the TextWatcher from the latest binding, so the next binding can remove it
         * before the row is reused for another item.
         */
        var watcher: TextWatcher? = null

        init {
            imgDelete = itemView.findViewById(R.id.imgDelete)
            etDescription = itemView.findViewById(R.id.etDescription)

        }
    }

    /**
     * The fragment gets the one-based row, the full current text and a spaced time string.
     */
    interface addDescription{
        fun onDescritiopnAdded(position: Int, descriptipn: String, time: String)
    }

    interface removeDiet{
        /**
         * The value argument is always 1 in this adapter.
         */
        fun onDietRemove(position: Int, value : Int)
    }

    interface Hour{
        /**
         * The hour, minute and unit callbacks all receive the full "hh:mm:AM" string, not just the
         * part that changed.
         */
        fun onHour(hour: String, position: Int, descriptipn: String)
    }

    interface Minut{
        fun onMinut(minut: String, position: Int, descriptipn: String)
    }

    interface UnitAmPm{
        fun onUnit(unit: String, position: Int, descriptipn: String)
    }


}
