/*
 * Shows a list of eight face-massage steps and, when a row is tapped, a dialog with that step's
 * title, instructions, benefits and picture. onCreate builds the adapter before creating the
 * presenter, and the presenter then calls initView and then initListener, so both can rely on the
 * adapter already existing. The steps live in four parallel arrays, and the tapped row's position
 * indexes all of them. The options menu offers sharing, opening the store page and an about
 * dialog.
 */
package com.sylabex.refleksiwajah.menu

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.sylabex.refleksiwajah.R
import com.sylabex.refleksiwajah.base.BaseActivity
import com.sylabex.refleksiwajah.base.BaseListAdapter

class MenuActivity : BaseActivity(), MenuView {
    /**
     * Created in onCreate before the presenter runs; initView and initListener dereference it with
     * !!, so that order must be kept.
     */
    private var adapter: MenuAdapter? = null
    lateinit var presenter: MenuPresenter
    private var rvList: RecyclerView? = null
    private var popupWindow: PopupWindow? = null

    companion object {
        var instance : MenuActivity?= null
        /**
         * Launches the screen with a plain intent and no extras, since every item of data is built
         * into the class.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MenuActivity::class.java))
        }
    }

    /**
     * judul, cara, manfaat and img are parallel arrays: index i in each describes the same step.
     * Only judul fills the list, but a tap reads index position from all four. They must keep the
     * same length and order, or a tap reads the wrong step or goes out of bounds.
     */
    private val judul = arrayOf(
        "Tarik Nafas dan Hangatkan Wajah",
        "Pijat Dahi dan Dagu",
        "Pijat Titik Diantara 2 Alis",
        "Pijat Kedua Kening",
        "Pijat Daerah Sinus",
        "Pijat di Garis Rahang 1",
        "Pijat di Garis Rahang 2",
        "Pijat di Sepanjang Daun Telinga",
    )

    private val cara = arrayOf(
        "Tutup mata, tarik nafas panjang dari hidung, keluarkan dari mulut secara perlahan. Lakukan sebanyak 5 kali. Kedua tangan saling gosokkan hingga telapak tangan terasa hangat, tempelkan kedua tangan di wajah.",
        "Pijat dahi dengan jari-jari tangan kedua tangan (kecuali ibu jari) ke arah luar. Pijat dahi sebanyak 5 kali. Kemudian, tarik tangan ke bawah, kemudian dengan jari tengah dan jari manis lakukan gerakan memutar di dagu sebanyak 3 kali. Ulangi rangkaian gerakan ini sebanyak 5-10 kali.",
        "Pijatlah tulang tepat di atas hidung, di antara dua alis. Gunakan jari telunjuk untuk memijat dengan gerakan memutar searah jarum jam selama 30-60 detik. Jika terasa pusing, di rumah anda boleh mengiris jeruk nipis dengan potongan melintang 1/3 buah. Letakkan di posisi yang sama, dan pencet bagian tengah jeruk dengan jari telunjuk hingga menempel dan memberikan efek vakum. Biarkan menempel selama 30-60 detik.",
        "Posisi tangan kedua ibu jari kanan kiri menempel di rahang bawah kanan kiri. Pijat kedua kening lurus antara mata dan alis dengan jari telunjuk dan jari tengah kanan kiri. Lakukan pijatan dengan gerakan memutar searah jarum jam selama 30-60 detik.",
        "Posisi tangan menghadap ke atas. Jari-jari kanan kiri menempel di telinga dan ibu jari kanan kiri menempel di sisi luar hidung. Perlahan gerakkan ibu jari ke arah luar mengikuti garis tulang pipi. Gerakan harus lembut dan perlahan agar tidak sakit. Lakukan pijatan selama 15-30 detik.",
        "Posisi tangan, ibu jari kanan kiri menempel di leher. Keempat jari menempel di pipi tepat di sendi rahang. Lakukan pijatan dengan lembut dengan gerakan memutar ke arah bawah, hingga kedua jari kelingking saling bertemu. Lakukan pijatan 5-10 kali.",
        "Posisi tangan, ibu jari kanan kiri menempel di bawah dagu. Jari telunjuk menempel di dagu. Lakukan pijatan dengan lembut ke arah atas, hingga otot pipi tertarik ke atas seperti saat tersenyum. Lakukan pijatan 5-10 kali.",
        "Berikan pijatan lembut di sepanjang pinggiran daun telinga dari atas ke bawah. Pijat dengan ibu jari dan jari telunjuk Lakukan pijatan 5-10 kali."
    )

    private val manfaat = arrayOf(
        "Memberikan efek relaksasi. Jika merasa nyaman, lakukan sampai 10 kali dengan tetap menarik nafas panjang.",
        "Mengurangi ketegangan otot wajah.",
        "Memperbaiki ritme circadian (perintah waktu bangun dan tidur). Tidur pun jadi pulas !",
        "Mengurangi ketegangan dan pusing kepala.",
        "Nafas menjadi lebih lega !",
        "Mengurangi gangguan perut karena stress, kaku rahang dan gangguan pendengaran.",
        "Mengencangkan otot pipi, mengurangi gangguan perut karena stress, kaku rahang dan gangguan pendengaran.",
        "Memperbaiki organ-organ penting dalam sistem tubuh juga mengurangi kelelahan kaki dan tangan"
    )

    /**
     * Drawable ids for the step pictures, in the same order as judul.
     */
    private val img = intArrayOf(
        R.drawable.wajah1,
        R.drawable.wajah2,
        R.drawable.wajah3,
        R.drawable.wajah4,
        R.drawable.wajah5,
        R.drawable.wajah6,
        R.drawable.wajah7,
        R.drawable.wajah8,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu)
        title = getString(R.string.app_name)
        // The adapter must exist before presenter.onCreate, because that call runs initView and
        // initListener right away.
        adapter = MenuAdapter(this)
        presenter = MenuPresenter(this)
        presenter.onCreate(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                // Sends plain text with the app name as subject and the store link in the body;
                // the chooser lets the user pick the target app every time.
                val shareIntent = Intent(Intent.ACTION_SEND)
                val linkApp = "https://play.google.com/store/apps/details?id=com.sylabex.refleksiwajah&hl=id"
                val app = getString(R.string.app_name)

                shareIntent.type = "text/plain"
                // Asks for the receiving activity to open as its own document entry in recents,
                // not inside this app's task.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, app)
                // The newlines and runs of spaces in this literal are sent as they are, so the
                // shared text starts with a blank line and indentation.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n                   Free download $app\n                   \n                   $linkApp\n                   ")

                startActivity(Intent.createChooser(shareIntent, "Bagikan lewat"))
                true
            }
            R.id.rate -> {
                // Opens the same store listing as the share text, through whatever app handles a
                // view intent for that address.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.sylabex.refleksiwajah&hl=id")
                    )
                )
                true
            }
            R.id.about -> {
                lateinit var dialog: AlertDialog
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.app_name))
                // The version text is a fixed literal, not read from the package, so it changes
                // only when this string is edited.
                builder.setMessage("Version Name : 1.1.7\nVersion Code : 9")
                builder.setCancelable(true)
                // The handler is empty because an AlertDialog button already dismisses the dialog
                // when pressed.
                builder.setNegativeButton("OK") { dialogInterface, i -> }
                dialog = builder.create()
                dialog.show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initView() {
        // Admob
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())

        // RV
        rvList = findViewById(R.id.rvList)
        rvList?.layoutManager = LinearLayoutManager(this)
        rvList?.adapter = adapter
        // The list's size may change with its content, and it does no nested scrolling of its own.
        rvList?.setHasFixedSize(false)
        rvList?.isNestedScrollingEnabled = false

        // Titles go in in array order, so an adapter position equals the array index that the
        // click handler reads.
        adapter!!.addAll(judul.toList())
        adapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        adapter!!.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                //instantiate using LayoutInflater
                val inflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the dialog takes this view through setView and adds
                // it to its own window.
                val popupView: View = inflater.inflate(R.layout.box, null)
                popupView.findViewById<TextView>(R.id.tvTitle).text = judul[position]
                popupView.findViewById<TextView>(R.id.tvCara).text = cara[position]
                popupView.findViewById<TextView>(R.id.tvManfaat).text = manfaat[position]
                popupView.findViewById<ImageView>(R.id.ivImg).setImageResource(img[position])
                val btnClose : Button = popupView.findViewById(R.id.btnClose)

                // A new dialog with no built-in buttons is built on every tap; only the close
                // button inside the custom view dismisses it by code, although back and outside
                // taps can still cancel it by default.
                val dialog = AlertDialog.Builder(this@MenuActivity).create()
                dialog.setView(popupView)
                dialog.show()

                btnClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
        })
    }

    override fun onBackPressed() {
        // The back press goes to the base class helper and does not call super, so this screen
        // never finishes straight away here.
        closeWhenBackPressedTwice()
    }
}
