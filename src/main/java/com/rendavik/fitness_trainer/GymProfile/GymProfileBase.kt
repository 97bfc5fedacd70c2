/*
 * Shows one gym branch's profile screen, built from a GymData JSON passed in the "gymData" intent
 * extra and from a profile request sent with that data's branchId. Header, plan, gym type and
 * since fields are filled at once from the intent data. The rest comes from the request callback,
 * which fills the image slider, the activity, amenity and service grids, the timing and trainer
 * lists, the address and the contact button when statusCode is 1. The raw response (gymDetails)
 * and its gallery array (gallary) are kept for later use: gymDetails is read when the map icon is
 * tapped and gallary is used to rebuild the slider on restart. Collapsible timing and trainer
 * sections keep their open or closed state in two boolean flags.
 */
package com.rendavik.fitness_trainer.GymProfile

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.slider.library.Animations.DescriptionAnimation
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.TextSliderView
import com.daimajia.slider.library.Tricks.ViewPagerEx
import com.rendavik.fitness_trainer.GymProfile.adapter.ServicesAdapterLatest
import com.rendavik.fitness_trainer.GymProfileas.TrainerRecyclerAdapter
import com.rendavik.fitness_trainer.Model.CategoryNames
import com.rendavik.fitness_trainer.Model.Image
import com.rendavik.fitness_trainer.Model.Timings
import com.rendavik.fitness_trainer.Model.Trainers
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.pojo.res.gymlistSignUp.FirstPlan
import com.rendavik.fitness_trainer.pojo.res.gymlistSignUp.GymData
import com.rendavik.fitness_trainer.res.gymProfile.gymProfResponse
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

class GymProfileBase : AppCompatActivity(), TrainerRecyclerAdapter.SelectedTrainer, BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener, View.OnClickListener {

    internal var listActivities: ArrayList<String>? = null
    internal var listServices: ArrayList<String>? = null
    internal var listAmenities: ArrayList<String>? = null

    lateinit var sliderLayout: SliderLayout

    lateinit var gymProfile: gymProfResponse

    lateinit var gymdata: GymData

    val TAG = "GymProfileBase : "

    /**
     * Rows for the timing RecyclerView, filled by LoadTimeTable.
     */
    private val timeList = ArrayList<Timings>()

    /**
     * Rows for the trainer RecyclerView. LoadTrainer clears this list and then refills it with at
     * most three entries.
     */
    private val trainerList = ArrayList<Trainers>()

    var categoryList: List<CategoryNames> = ArrayList()

    /**
     * True while the timing section is collapsed. The next header click expands it and sets this
     * to false.
     */
    var isTimeOpen = true

    /**
     * Same open or closed flag as isTimeOpen, but for the trainer section.
     */
    var istTrainerOpen = true

    var branchId = ""

    /**
     * Maps each gallery position to its image URL. It is written both by the profile callback and
     * by setImageURL.
     */
    internal var imagesURL = HashMap<Int, String>()

    /**
     * Maps each slide key to its image URL. The profile callback uses keys like "0" and "1", and
     * setImageURL uses the position with five leading spaces. setImageURL then builds one slide
     * for every key present.
     */
    var Hash_file_maps = HashMap<String, String>()

    /**
     * Gallery images handed to the slideshow dialog when a slide is tapped.
     */
    internal var images = ArrayList<Image>()

    /**
     * Raw "gallery" array from the last successful profile response, replayed into the slider by
     * onRestart.
     */
    var gallary = JSONArray()

    /**
     * Full JSON of the last successful profile response. The map click reads
     * data.location.coordinates from it.
     */
    var gymDetails = JSONObject()

    /**
     * Parsed from the optional "jsonObject" intent extra. Its "currentLocation" array supplies the
     * start point for directions.
     */
    var mylocationObject = JSONObject()

    /**
     * Any slide tap opens the slideshow dialog with the whole images list under the "images" key.
     * The tapped slide itself is not passed on.
     */
    override fun onSliderClick(slider: BaseSliderView?) {
        val bundle = Bundle()

        bundle.putSerializable("images", images)

        val ft = supportFragmentManager.beginTransaction()
        val newFragment = SlideshowDialogFragment.newInstance()
        newFragment.setArguments(bundle)
        newFragment.show(ft, "slideshow")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gym_profile_base)

        // The setters called below (setplan, setGymFor, setGymType, SetSince) all read gymdata.
        // The screen therefore needs the "gymData" extra to be present.
        if (intent.hasExtra("gymData")) {
            gymdata = Gson().fromJson(intent.getStringExtra("gymData"), GymData::class.java)
            // Starts the profile request right away. Its result only shows up through the callback
            // inside getGymDetails.
            getGymDetails(gymdata.branchId!!)
            Log.d(TAG, "gymData=========" + gymdata)
            findViewById<TextView>(R.id.tvCenterName).text = gymdata.centreName
            findViewById<TextView>(R.id.tvGymLocality).text = gymdata.branchName
        }
        if (intent.hasExtra("jsonObject")) {
            mylocationObject = JSONObject(intent.getStringExtra("jsonObject"))
            Log.d(TAG, "mylocationObject  " + mylocationObject)
        }
        imagesURL = HashMap<Int, String>()

        // Wires up the expand and collapse handlers for the timing and trainer sections.
        initView()

        sliderLayout = findViewById(R.id.daimajiaSlider)
        findViewById<ImageView>(R.id.imgMap).setOnClickListener(this)

        findViewById<Button>(R.id.btnPlan).setOnClickListener(this)
        // A click on btnContact does nothing in onClick. The real handler is set by setPhoneNumber
        // once contact numbers arrive.
        findViewById<Button>(R.id.btnContact).setOnClickListener(this)

        setplan()

        setGymFor()
        setGymType()
        SetSince()
    }

    /**
     * After the default back handling, finishes the activity and plays the exit animation pair.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    /**
     * Shows the first plan's price and package name when both firstPlan and its packages are
     * present. For example, price 999 and package "Monthly" show "Rs. 999" and "Monthly\nOnwards".
     * Otherwise both views keep their layout text.
     */
    fun setplan() {
        if (gymdata.firstPlan != null) {
            val plan: FirstPlan = gymdata.firstPlan!!
            if (plan.packages != null) {
                findViewById<TextView>(R.id.tvPlan).text = "Rs. " + plan.packages.price
                findViewById<TextView>(R.id.tvPlanStart).text = plan.packages.packageName + "\nOnwards"
            }
        }
    }

    fun setGymFor() {
        // A trailing space is added to the gymFor text.
        findViewById<TextView>(R.id.tvGymFor).text = gymdata.gymFor + " "
    }

    fun setGymType() {
        findViewById<TextView>(R.id.tvGymType).text = gymdata.gymType.toString()
    }

    fun SetSince() {
        findViewById<TextView>(R.id.tvSince).text = gymdata.establishDate.toString()
    }

    /**
     * Posts {"branchId": branchId} with the stored JWT to the GYM_PROFILE URL. Only a non-null
     * response with statusCode 1 updates the screen.
     */
    private fun getGymDetails(branchId: String) {
        val url: String = VolleyServerCall.GYM_PROFILE
        val token: String = SaveSharedPreference.getJWT(getApplicationContext()).toString()
        val hashMap: HashMap<String, String> =
            HashMap<String, String>()
        hashMap.put("branchId", branchId)
        val serverCall: VolleyServerCall = VolleyServerCall()
        serverCall.postCall(url, hashMap,token, object : VolleyServerCall.VolleyServerCallBack {
            override fun onSuccess(jsonObject: org.json.JSONObject?) {
                if (jsonObject != null) {
                    val statusCode: Int = jsonObject.getInt("statusCode")
                    if (statusCode == 1) {
                        gymDetails = jsonObject
                        val gson = Gson()
                        // The response is used twice. It is parsed into gymProfResponse for the
                        // typed fields, and it is also read as a raw JSONObject below for gallery,
                        // timings, trainers and contactNumber.
                        gymProfile = gson.fromJson(jsonObject.toString(), gymProfResponse::class.java)
                        val list:List<Any>? = gymProfile.data.gallery
                        // Each gallery entry is cast to String. It becomes a fitted slide that
                        // reports taps to this activity, plus an Image entry and map entries keyed
                        // by its index. For example, two URLs give slides 0 and 1 and
                        // Hash_file_maps keys "0" and "1".
                        if(list!=null && list.isNotEmpty()){
                            val galSize = list.size
                            run {
                                var i = 0
                                while (i < galSize) {
                                    val textSliderView =
                                        TextSliderView(applicationContext)
                                            .image(list[i] as String?)
                                            .setScaleType(BaseSliderView.ScaleType.Fit)
                                            .setOnSliderClickListener(this@GymProfileBase)
                                    val bundle = Bundle()
                                    textSliderView
                                        .bundle(bundle)
                                    sliderLayout.addSlider(textSliderView)

                                    val image = Image()
                                    image.thumbnilurl = list[i] as String?
                                    image.url = list[i] as String?
                                    image.name = gymProfile.data.centreName
                                    imagesURL[i] = list[i] as String
                                    Hash_file_maps[i.toString()] = list[i] as String
                                    images.add(image)
                                    i++
                                }
                            }

                        }

                        // The activities, amenities and services grids each use three columns, and
                        // each is set up only when its list is non-empty.
                        if(!gymProfile.data.activities.isEmpty()){
                            findViewById<RecyclerView>(R.id.rcvActivities).layoutManager = androidx.recyclerview.widget.GridLayoutManager(applicationContext, 3)
                            findViewById<RecyclerView>(R.id.rcvActivities).adapter = gymProfile.data.activities?.let {
                                ServicesAdapterLatest(applicationContext,
                                    it
                                )
                            }
                        }
                        if(!gymProfile.data.amenities.isEmpty()){
                            findViewById<RecyclerView>(R.id.rcvAmenities).layoutManager = androidx.recyclerview.widget.GridLayoutManager(applicationContext, 3)
                            findViewById<RecyclerView>(R.id.rcvAmenities).adapter = gymProfile.data.amenities?.let {
                                ServicesAdapterLatest(applicationContext,
                                    it
                                )
                            }
                        }
                        if(!gymProfile.data.services.isEmpty()){
                            findViewById<RecyclerView>(R.id.rcvServices).layoutManager = androidx.recyclerview.widget.GridLayoutManager(applicationContext, 3)
                            findViewById<RecyclerView>(R.id.rcvServices).adapter = gymProfile.data.services?.let {
                                ServicesAdapterLatest(
                                    applicationContext,
                                    it
                                )
                            }
                        }
                        // The summary line shows only the first timing entry's from and to, joined
                        // by "  - ". The full table is built by LoadTimeTable.
                        if(!gymProfile.data.timings.isEmpty()){
                            findViewById<TextView>(R.id.tvTiming).text = gymProfile.data.timings[0].from+"  - "+gymProfile.data.timings[0].to
                        }

                        findViewById<TextView>(R.id.tvRating).text = gymProfile.data.rating.toString()

                        // The review count view is always set to "--" here.
                        findViewById<TextView>(R.id.tvReview1).text = "--"

                        Log.d(TAG, "gymProfile ===============" + gymProfile)



                        val data = jsonObject.getJSONObject("data")
                        findViewById<TextView>(R.id.tvAddress).text = gymProfile.data.address1

                        // The raw gallery array is stored so that onRestart can rebuild the slider
                        // from it.
                        if (data.has("gallery")) {
                            gallary = JSONArray()
                            gallary = data.getJSONArray("gallery")
                        }
                        if (data.has("timings")) {
                            val timingArray: JSONArray = data.getJSONArray("timings")
                            LoadTimeTable(timingArray)
                        }
                        if (data.has("trainers")) {
                            val arrayTrainer: JSONArray = data.getJSONArray("trainers")
                            LoadTrainer(arrayTrainer)
                        }
                        // A comma-separated contactNumber string turns the contact button into a
                        // number picker.
                        if (data.has("contactNumber")) {
                            val contactNumber: String = data.getString("contactNumber")
                            setPhoneNumber(contactNumber)
                        }
                    }
                }
            }

            override fun onError(e: Exception) {}
        })
    }

    private fun setPhoneNumber(contactNumber: String) {
        try {
            // Splits on commas and drops trailing empty pieces. For example, "111,222," gives
            // ["111","222"], and ",111" keeps a leading empty entry. Setting this listener
            // replaces the activity's own handler on btnContact.
            var contactNumberList = contactNumber.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            findViewById<Button>(R.id.btnContact).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    callDialog(contactNumberList)
                }

            })

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dialog that lists the numbers. Tapping one opens the dialer with a "tel:" URI
     * holding that number, which does not place the call. If the dialer can't be started, a short
     * toast appears instead. The dialog is dismissed either way.
     */
    fun callDialog(contactNumberList:Array<String>) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.list_popup)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.setText("Click to call")
        val list = dialog.findViewById<ListView>(R.id.popup_list)
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contactNumberList)
        list.setAdapter(adapter)
        list.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view1: View, position: Int, id: Long) {
                try {
                    val phone = parent.getItemAtPosition(position).toString()
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Toast.makeText(this@GymProfileBase, "Unable to call\nPlease try ", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * Rebuilds the gallery data from a JSON array of URLs and adds slides to sliderLayout. The
     * images list is cleared only when the array is non-empty. Each URL also goes into imagesURL
     * under its index and into Hash_file_maps under the index with five leading spaces.
     */
    private fun setImageURL(FileArray: JSONArray) {
        if (FileArray.length() > 0) {
            images.clear()
        }
        for (i in 0 until FileArray.length()) {
            val image = Image()
            image.thumbnilurl = FileArray.getString(i)
            image.url = FileArray.getString(i)
            // Each image name is taken from the center name already shown on screen.
            image.name = findViewById<TextView>(R.id.tvCenterName).text.toString()
            Log.d("URL " + i + " ", " -- " + FileArray.getString(i))
            imagesURL[i] = FileArray.getString(i)
            Hash_file_maps["     " + i] = FileArray.getString(i)
            images.add(image)
        }
        // One slide is added for each key in Hash_file_maps, including keys written by the profile
        // callback. Each slide uses its key as the description and as the "extra" bundle value.
        // Slide order follows HashMap iteration, not gallery order.
        for (name in Hash_file_maps.keys) {
            val textSliderView = TextSliderView(this)
            textSliderView
                .description(name)
                .image(Hash_file_maps[name])
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(this@GymProfileBase)
            val bundle = Bundle()
            textSliderView
                .bundle(bundle)
            textSliderView.getBundle()
                .putString("extra", name) // add your extra information
            sliderLayout.addSlider(textSliderView)
        }
        // Accordion transitions, a bottom-centered indicator, description animation and a 3000 ms
        // auto-cycle interval. Page changes are reported to this activity, whose page callbacks do
        // nothing.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion)
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        sliderLayout.setCustomAnimation(DescriptionAnimation())
        sliderLayout.setDuration(3000)
        sliderLayout.addOnPageChangeListener(this)
    }

    /**
     * Builds one Timings row per array entry, with " am" appended to "from" and " pm" to "to". For
     * example, {"day":"Mon","from":"6:00","to":"9:00"} becomes Mon, "6:00 am", "9:00 pm". Any JSON
     * error, including an empty array at index 0, is caught and printed, and the list is then left
     * unbound.
     */
    private fun LoadTimeTable(timingArray: JSONArray) {
        try {
            var timeFrom: String? = null
            var timeto: String? = null
            if (timingArray.getJSONObject(0).getString("from") != null) {
                timeFrom = timingArray.getJSONObject(0).getString("from")
            }
            if (timingArray.getJSONObject(0).getString("to") != null) {
                timeto = timingArray.getJSONObject(0).getString("to")
            }

            var i = 0
            val timingSize: Int = timingArray.length()
            while (i < timingSize) {
                val timings = Timings()
                timings.day = timingArray.getJSONObject(i).getString("day")
                if (timingArray.getJSONObject(i).getString("from") != null) {
                    timings.from = timingArray.getJSONObject(i).getString("from") + " am"
                }
                if (timingArray.getJSONObject(i).getString("to") != null) {
                    timings.to = timingArray.getJSONObject(i).getString("to") + " pm"
                }
                timeList.add(timings)
                i++
            }
            findViewById<RecyclerView>(R.id.rcvTiming).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)

            val adapter = TimingRecyclerAdapter(applicationContext, timeList, this)
            findViewById<RecyclerView>(R.id.rcvTiming).adapter = adapter
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the trainer card and binds up to three trainers when the array is non-empty. It hides
     * the card when the array is empty. Each card lookup is null-checked, so layouts without
     * cdTrainers are allowed.
     */
    private fun LoadTrainer(trainerArray: JSONArray) {
        if (trainerArray.length() > 0) {
            if (findViewById<CardView?>(R.id.cdTrainers) != null) {
                findViewById<CardView>(R.id.cdTrainers).setVisibility(View.VISIBLE)
            }
            trainerList.clear()
            // At most the first three trainers are listed
            if (trainerArray.length() > 3) {
                for (i in 0 until 3) {
                    val trainers = Trainers()
                    trainers.trainerId = trainerArray.getJSONObject(i).getString("trainerId")
                    // In this branch fullName, verified, rating, ratingCount and profilePic are
                    // each read only if present in trainerData. trainerId and trainerFor are read
                    // unconditionally.
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("fullName")) {
                        trainers.name =
                            trainerArray.getJSONObject(i).getJSONObject("trainerData").getString("fullName")
                    }
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("verified")) {
                        trainers.isCertified =
                            trainerArray.getJSONObject(i).getJSONObject("trainerData").getBoolean("verified")
                    }
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("rating")) {
                        trainers.rating =
                            trainerArray.getJSONObject(i).getJSONObject("trainerData").getInt("rating")
                    }
                    trainers.trainerFor = "Trainer For - " + trainerArray.getJSONObject(i).getString("trainerFor")
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("ratingCount")) {
                        trainers.review =
                            "Review - " + trainerArray.getJSONObject(i).getJSONObject("trainerData")
                                .getString("ratingCount")
                    }
                    // The full trainer JSON is kept on the row so that the adapter can pass it
                    // back through onSelectedTrainer.
                    trainers.trainerObject = trainerArray.getJSONObject(i)
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("profilePic")) trainers.profilePic =
                        trainerArray.getJSONObject(i).getJSONObject("trainerData").getString("profilePic")
                    trainerList.add(trainers)
                }
            } else {
                // Unlike the branch above, fullName is read here without a has() check. The
                // optional fields are otherwise read the same way.
                for (i in 0 until trainerArray.length()) {
                    val trainers = Trainers()
                    trainers.trainerId = trainerArray.getJSONObject(i).getString("trainerId")
                    trainers.name = trainerArray.getJSONObject(i).getJSONObject("trainerData").getString("fullName")
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("verified")) {
                        trainers.isCertified =
                            trainerArray.getJSONObject(i).getJSONObject("trainerData").getBoolean("verified")
                    }
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("rating")) {
                        trainers.rating =
                            trainerArray.getJSONObject(i).getJSONObject("trainerData").getInt("rating")
                    }
                    trainers.trainerFor = "Trainer For - " + trainerArray.getJSONObject(i).getString("trainerFor")
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("ratingCount")) {
                        trainers.review =
                            "Review - " + trainerArray.getJSONObject(i).getJSONObject("trainerData")
                                .getString("ratingCount")
                    }
                    trainers.trainerObject = trainerArray.getJSONObject(i)
                    if (trainerArray.getJSONObject(i).getJSONObject("trainerData").has("profilePic")) trainers.profilePic =
                        trainerArray.getJSONObject(i).getJSONObject("trainerData").getString("profilePic")
                    trainerList.add(trainers)
                }
            }
            findViewById<RecyclerView>(R.id.rcvTrainer).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            // The activity is passed as the SelectedTrainer callback, and its onSelectedTrainer
            // does nothing.
            val adapter = com.rendavik.fitness_trainer.GymProfileas.TrainerRecyclerAdapter(applicationContext, trainerList, this)
            findViewById<RecyclerView>(R.id.rcvTrainer).adapter = adapter
        } else {
            if (findViewById<CardView?>(R.id.cdTrainers) != null) {
                findViewById<CardView>(R.id.cdTrainers).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Each section header toggles its content and swaps its open and close icons. The two icons
     * forward their clicks to the header through performClick, so one handler holds the toggle
     * logic.
     */
    private fun initView() {
        findViewById<RelativeLayout>(R.id.rl_timing).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isTimeOpen) {
                    findViewById<ImageView>(R.id.img_open_time).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_close_time).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.lltiming).visibility = View.VISIBLE
                    isTimeOpen = false
                } else {
                    findViewById<ImageView>(R.id.img_open_time).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_close_time).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lltiming).visibility = View.GONE
                    isTimeOpen = true
                }
            }

        })

        findViewById<ImageView>(R.id.img_open_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<RelativeLayout>(R.id.rl_timing).performClick()
            }

        })

        findViewById<ImageView>(R.id.img_close_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<RelativeLayout>(R.id.rl_timing).performClick()
            }

        })

        findViewById<RelativeLayout>(R.id.rl_trainers).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (istTrainerOpen) {
                    findViewById<ImageView>(R.id.img_open_trainer).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_close_trainer).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.lltrainer).visibility = View.VISIBLE
                    istTrainerOpen = false
                } else {
                    findViewById<ImageView>(R.id.img_open_trainer).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.img_close_trainer).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lltrainer).visibility = View.GONE
                    istTrainerOpen = true
                }
            }
        })

        findViewById<ImageView>(R.id.img_open_trainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<RelativeLayout>(R.id.rl_trainers).performClick()
            }
        })

        findViewById<ImageView>(R.id.img_close_trainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<RelativeLayout>(R.id.rl_trainers).performClick()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Slider auto-cycling runs only between onStart and onStop.
        sliderLayout.startAutoCycle()
    }

    override fun onRestart() {
        super.onRestart()
        sliderLayout.startAutoCycle()
        // Adds slides again from the stored gallery array each time the activity comes back from
        // being stopped.
        setImageURL(gallary)
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

    override fun onSelectedTrainer(jsonObject: JSONObject, trainerId: String) {}

    override fun onPageSelected(p0: Int) {}

    override fun onPageScrollStateChanged(p0: Int) {}

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        sliderLayout.stopAutoCycle()
    }

    /**
     * finish() is called after the activity has already been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Only the map icon is handled here. It opens a Google Maps directions URL from the user's
     * location to the gym.
     */
    override fun onClick(p0: View?) {
        if (p0!!.id == R.id.imgMap) {
            var lat = 0.0
            var lng = 0.0

            // Both location arrays are read in [longitude, latitude] order, so index 1 is used as
            // latitude and index 0 as longitude. Without a "currentLocation" entry the start point
            // stays 0.0,0.0.
            if(mylocationObject.has("currentLocation")){
                Log.d(TAG, "lat ======="+mylocationObject.getJSONArray("currentLocation")[1])
                lat = mylocationObject.getJSONArray("currentLocation")[1] as Double
                lng = mylocationObject.getJSONArray("currentLocation")[0] as Double
            }
            // The gym coordinates come from the stored profile response. This step needs a
            // successful profile load first, because the default empty gymDetails has no "data"
            // object and getJSONObject would throw.
            var lati = gymDetails.getJSONObject("data").getJSONObject("location").getJSONArray("coordinates")[1]
            var lngi=gymDetails.getJSONObject("data").getJSONObject("location").getJSONArray("coordinates")[0]

            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + lat + "," + lng + "&daddr=" + lati + "," + lngi)
            ))
        }

    }
}
