package calrarel;

import unnamed.aa;
import unnamed.ab;
import unnamed.ac;
import unnamed.ad;
import unnamed.af;
import unnamed.ag;
import unnamed.ah;
import unnamed.ai;
import unnamed.aj;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ap;
import unnamed.ar;
import unnamed.at;
import unnamed.au;
import unnamed.av;
import unnamed.aw;
import unnamed.ax;
import unnamed.ay;
import unnamed.az;
import unnamed.b;
import unnamed.ba;
import unnamed.bb;
import unnamed.bd;
import unnamed.be;
import unnamed.bf;
import unnamed.bi;
import unnamed.bj;
import unnamed.bk;
import unnamed.bl;
import unnamed.bn;
import unnamed.bo;
import unnamed.bp;
import unnamed.bq;
import unnamed.br;
import unnamed.bs;
import unnamed.bt;
import unnamed.bu;
import unnamed.bv;
import unnamed.bw;
import unnamed.bx;
import unnamed.by;
import unnamed.c;
import unnamed.ca;
import unnamed.cb;
import unnamed.cc;
import unnamed.cd;
import unnamed.ce;
import unnamed.cf;
import unnamed.cg;
import unnamed.ch;
import unnamed.ci;
import unnamed.cl;
import unnamed.cm;
import unnamed.cn;
import unnamed.co;
import unnamed.cq;
import unnamed.cu;
import unnamed.cv;
import unnamed.cw;
import unnamed.cx;
import unnamed.cy;
import unnamed.cz;
import unnamed.d;
import unnamed.da;
import unnamed.db;
import unnamed.dd;
import unnamed.de;
import unnamed.df;
import unnamed.dg;
import unnamed.dh;
import unnamed.di;
import unnamed.dj;
import unnamed.dk;
import unnamed.dl;
import unnamed.dm;
import unnamed.dn;
import unnamed.do_;
import unnamed.dq;
import unnamed.dr;
import unnamed.ds;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.dw;
import unnamed.dx;
import unnamed.dz;
import unnamed.e;
import unnamed.ec;
import unnamed.ed;
import unnamed.ee;
import unnamed.ef;
import unnamed.eh;
import unnamed.ei;
import unnamed.ej;
import unnamed.ek;
import unnamed.el;
import unnamed.en;
import unnamed.eo;
import unnamed.ep;
import unnamed.es;
import unnamed.et;
import unnamed.eu;
import unnamed.ev;
import unnamed.ew;
import unnamed.ex;
import unnamed.ey;
import unnamed.fa;
import unnamed.fb;
import unnamed.fc;
import unnamed.fd;
import unnamed.ff;
import unnamed.fg;
import unnamed.fh;
import unnamed.fi;
import unnamed.fj;
import unnamed.fk;
import unnamed.fl;
import unnamed.fm;
import unnamed.fo;
import unnamed.fp;
import unnamed.fq;
import unnamed.fr;
import unnamed.ft;
import unnamed.fu;
import unnamed.fv;
import unnamed.fw;
import unnamed.fx;
import unnamed.fy;
import unnamed.fz;
import unnamed.gb;
import unnamed.gc;
import unnamed.gd;
import unnamed.ge;
import unnamed.gf;
import unnamed.gg;
import unnamed.gh;
import unnamed.gj;
import unnamed.gk;
import unnamed.gl;
import unnamed.gm;
import unnamed.gn;
import unnamed.go;
import unnamed.gp;
import unnamed.gq;
import unnamed.gr;
import unnamed.gs;
import unnamed.gt;
import unnamed.gv;
import unnamed.gw;
import unnamed.gx;
import unnamed.gy;
import unnamed.h;
import unnamed.ha;
import unnamed.hc;
import unnamed.he;
import unnamed.hf;
import unnamed.hg;
import unnamed.hh;
import unnamed.hi;
import unnamed.hl;
import unnamed.hm;
import unnamed.hn;
import unnamed.ho;
import unnamed.hp;
import unnamed.hq;
import unnamed.hr;
import unnamed.hs;
import unnamed.ht;
import unnamed.hu;
import unnamed.hv;
import unnamed.hw;
import unnamed.hy;
import unnamed.hz;
import unnamed.i;
import unnamed.ia;
import unnamed.ib;
import unnamed.ic;
import unnamed.id;
import unnamed.if_;
import unnamed.ih;
import unnamed.ii;
import unnamed.ij;
import unnamed.ik;
import unnamed.il;
import unnamed.im;
import unnamed.in;
import unnamed.io;
import unnamed.iq;
import unnamed.ir;
import unnamed.is;
import unnamed.it;
import unnamed.iv;
import unnamed.j;
import unnamed.k;
import unnamed.l;
import unnamed.m;
import unnamed.n;
import unnamed.o;
import unnamed.p;
import unnamed.q;
import unnamed.r;
import unnamed.s;
import unnamed.t;
import unnamed.u;
import unnamed.w;
import unnamed.y;
import unnamed.z;

/**
 * Maps a class name, given as a string, to that class's static routines through plain if/else
 * chains rather than reflection. Every class reachable from here must be imported above and must
 * declare both staticClinitSuperClone() and staticSuperCleaningRoutine() as static methods, or
 * this file will not compile. The two methods below keep the same list of names, so a class added
 * to one chain should be added to the other as well.
 */
public abstract class ClassManager {

    /**
     * Runs staticClinitSuperClone() on the class whose name matches the argument. At most one
     * branch runs per call. A name that matches no branch does nothing: no call, no exception, no
     * return value. A null name throws NullPointerException at the first equals() call, before any
     * class is touched.
     */
    public static void reinitClass(String name) {
        // Names are compared with String.equals, so a match must be exact and case-sensitive.
        // "mine.main.C_Midlet" or a name with surrounding spaces falls through every branch
        // silently. Classes in the Mine.Main and jimm packages are looked up by their fully
        // qualified name, while classes in the unnamed package are looked up by their short name
        // only, so callers must use the form that appears in each branch.
        if(name.equals("Mine.Main.C_Midlet")) {
            // Because each test is an exact equals(), branches can be reordered without changing
            // which one matches, but lookup cost grows with position: a name near the end of the
            // chain is compared against every earlier string first.
            Mine.Main.C_Midlet.staticClinitSuperClone();
        }
        else if(name.equals("Mine.Main.c")) {
            Mine.Main.c.staticClinitSuperClone();
        }
        else if(name.equals("Mine.Main.e")) {
            Mine.Main.e.staticClinitSuperClone();
        }
        else if(name.equals("Mine.Main.f")) {
            Mine.Main.f.staticClinitSuperClone();
        }
        else if(name.equals("aa")) {
            aa.staticClinitSuperClone();
        }
        else if(name.equals("ab")) {
            ab.staticClinitSuperClone();
        }
        else if(name.equals("ac")) {
            ac.staticClinitSuperClone();
        }
        else if(name.equals("ad")) {
            ad.staticClinitSuperClone();
        }
        else if(name.equals("af")) {
            af.staticClinitSuperClone();
        }
        else if(name.equals("ag")) {
            ag.staticClinitSuperClone();
        }
        else if(name.equals("ah")) {
            ah.staticClinitSuperClone();
        }
        else if(name.equals("ai")) {
            ai.staticClinitSuperClone();
        }
        else if(name.equals("aj")) {
            aj.staticClinitSuperClone();
        }
        else if(name.equals("ak")) {
            ak.staticClinitSuperClone();
        }
        else if(name.equals("al")) {
            al.staticClinitSuperClone();
        }
        else if(name.equals("am")) {
            am.staticClinitSuperClone();
        }
        else if(name.equals("an")) {
            an.staticClinitSuperClone();
        }
        else if(name.equals("ap")) {
            ap.staticClinitSuperClone();
        }
        else if(name.equals("ar")) {
            ar.staticClinitSuperClone();
        }
        else if(name.equals("at")) {
            at.staticClinitSuperClone();
        }
        else if(name.equals("au")) {
            au.staticClinitSuperClone();
        }
        else if(name.equals("av")) {
            av.staticClinitSuperClone();
        }
        else if(name.equals("aw")) {
            aw.staticClinitSuperClone();
        }
        else if(name.equals("ax")) {
            ax.staticClinitSuperClone();
        }
        else if(name.equals("ay")) {
            ay.staticClinitSuperClone();
        }
        else if(name.equals("az")) {
            az.staticClinitSuperClone();
        }
        else if(name.equals("b")) {
            b.staticClinitSuperClone();
        }
        else if(name.equals("ba")) {
            ba.staticClinitSuperClone();
        }
        else if(name.equals("bb")) {
            bb.staticClinitSuperClone();
        }
        else if(name.equals("bd")) {
            bd.staticClinitSuperClone();
        }
        else if(name.equals("be")) {
            be.staticClinitSuperClone();
        }
        else if(name.equals("bf")) {
            bf.staticClinitSuperClone();
        }
        else if(name.equals("bi")) {
            bi.staticClinitSuperClone();
        }
        else if(name.equals("bj")) {
            bj.staticClinitSuperClone();
        }
        else if(name.equals("bk")) {
            bk.staticClinitSuperClone();
        }
        else if(name.equals("bl")) {
            bl.staticClinitSuperClone();
        }
        else if(name.equals("bn")) {
            bn.staticClinitSuperClone();
        }
        else if(name.equals("bo")) {
            bo.staticClinitSuperClone();
        }
        else if(name.equals("bp")) {
            bp.staticClinitSuperClone();
        }
        else if(name.equals("bq")) {
            bq.staticClinitSuperClone();
        }
        else if(name.equals("br")) {
            br.staticClinitSuperClone();
        }
        else if(name.equals("bs")) {
            bs.staticClinitSuperClone();
        }
        else if(name.equals("bt")) {
            bt.staticClinitSuperClone();
        }
        else if(name.equals("bu")) {
            bu.staticClinitSuperClone();
        }
        else if(name.equals("bv")) {
            bv.staticClinitSuperClone();
        }
        else if(name.equals("bw")) {
            bw.staticClinitSuperClone();
        }
        else if(name.equals("bx")) {
            bx.staticClinitSuperClone();
        }
        else if(name.equals("by")) {
            by.staticClinitSuperClone();
        }
        else if(name.equals("c")) {
            c.staticClinitSuperClone();
        }
        else if(name.equals("ca")) {
            ca.staticClinitSuperClone();
        }
        else if(name.equals("cb")) {
            cb.staticClinitSuperClone();
        }
        else if(name.equals("cc")) {
            cc.staticClinitSuperClone();
        }
        else if(name.equals("cd")) {
            cd.staticClinitSuperClone();
        }
        else if(name.equals("ce")) {
            ce.staticClinitSuperClone();
        }
        else if(name.equals("cf")) {
            cf.staticClinitSuperClone();
        }
        else if(name.equals("cg")) {
            cg.staticClinitSuperClone();
        }
        else if(name.equals("ch")) {
            ch.staticClinitSuperClone();
        }
        else if(name.equals("ci")) {
            ci.staticClinitSuperClone();
        }
        else if(name.equals("cl")) {
            cl.staticClinitSuperClone();
        }
        else if(name.equals("cm")) {
            cm.staticClinitSuperClone();
        }
        else if(name.equals("cn")) {
            cn.staticClinitSuperClone();
        }
        else if(name.equals("co")) {
            co.staticClinitSuperClone();
        }
        else if(name.equals("cq")) {
            cq.staticClinitSuperClone();
        }
        else if(name.equals("cu")) {
            cu.staticClinitSuperClone();
        }
        else if(name.equals("cv")) {
            cv.staticClinitSuperClone();
        }
        else if(name.equals("cw")) {
            cw.staticClinitSuperClone();
        }
        else if(name.equals("cx")) {
            cx.staticClinitSuperClone();
        }
        else if(name.equals("cy")) {
            cy.staticClinitSuperClone();
        }
        else if(name.equals("cz")) {
            cz.staticClinitSuperClone();
        }
        else if(name.equals("d")) {
            d.staticClinitSuperClone();
        }
        else if(name.equals("da")) {
            da.staticClinitSuperClone();
        }
        else if(name.equals("db")) {
            db.staticClinitSuperClone();
        }
        else if(name.equals("dd")) {
            dd.staticClinitSuperClone();
        }
        else if(name.equals("de")) {
            de.staticClinitSuperClone();
        }
        else if(name.equals("df")) {
            df.staticClinitSuperClone();
        }
        else if(name.equals("dg")) {
            dg.staticClinitSuperClone();
        }
        else if(name.equals("dh")) {
            dh.staticClinitSuperClone();
        }
        else if(name.equals("di")) {
            di.staticClinitSuperClone();
        }
        else if(name.equals("dj")) {
            dj.staticClinitSuperClone();
        }
        else if(name.equals("dk")) {
            dk.staticClinitSuperClone();
        }
        else if(name.equals("dl")) {
            dl.staticClinitSuperClone();
        }
        else if(name.equals("dm")) {
            dm.staticClinitSuperClone();
        }
        else if(name.equals("dn")) {
            dn.staticClinitSuperClone();
        }
        else if(name.equals("do")) {
            // The string "do" is a Java keyword and cannot be a class identifier in source, so it
            // is dispatched to the imported class do_. The lookup string stays "do" while the call
            // target carries the trailing underscore; changing either side breaks the pairing.
            do_.staticClinitSuperClone();
        }
        else if(name.equals("dq")) {
            dq.staticClinitSuperClone();
        }
        else if(name.equals("dr")) {
            dr.staticClinitSuperClone();
        }
        else if(name.equals("ds")) {
            ds.staticClinitSuperClone();
        }
        else if(name.equals("dt")) {
            dt.staticClinitSuperClone();
        }
        else if(name.equals("du")) {
            du.staticClinitSuperClone();
        }
        else if(name.equals("dv")) {
            dv.staticClinitSuperClone();
        }
        else if(name.equals("dw")) {
            dw.staticClinitSuperClone();
        }
        else if(name.equals("dx")) {
            dx.staticClinitSuperClone();
        }
        else if(name.equals("dz")) {
            dz.staticClinitSuperClone();
        }
        else if(name.equals("e")) {
            e.staticClinitSuperClone();
        }
        else if(name.equals("ec")) {
            ec.staticClinitSuperClone();
        }
        else if(name.equals("ed")) {
            ed.staticClinitSuperClone();
        }
        else if(name.equals("ee")) {
            ee.staticClinitSuperClone();
        }
        else if(name.equals("ef")) {
            ef.staticClinitSuperClone();
        }
        else if(name.equals("eh")) {
            eh.staticClinitSuperClone();
        }
        else if(name.equals("ei")) {
            ei.staticClinitSuperClone();
        }
        else if(name.equals("ej")) {
            ej.staticClinitSuperClone();
        }
        else if(name.equals("ek")) {
            ek.staticClinitSuperClone();
        }
        else if(name.equals("el")) {
            el.staticClinitSuperClone();
        }
        else if(name.equals("en")) {
            en.staticClinitSuperClone();
        }
        else if(name.equals("eo")) {
            eo.staticClinitSuperClone();
        }
        else if(name.equals("ep")) {
            ep.staticClinitSuperClone();
        }
        else if(name.equals("es")) {
            es.staticClinitSuperClone();
        }
        else if(name.equals("et")) {
            et.staticClinitSuperClone();
        }
        else if(name.equals("eu")) {
            eu.staticClinitSuperClone();
        }
        else if(name.equals("ev")) {
            ev.staticClinitSuperClone();
        }
        else if(name.equals("ew")) {
            ew.staticClinitSuperClone();
        }
        else if(name.equals("ex")) {
            ex.staticClinitSuperClone();
        }
        else if(name.equals("ey")) {
            ey.staticClinitSuperClone();
        }
        else if(name.equals("h")) {
            h.staticClinitSuperClone();
        }
        else if(name.equals("i")) {
            i.staticClinitSuperClone();
        }
        else if(name.equals("j")) {
            j.staticClinitSuperClone();
        }
        else if(name.equals("k")) {
            k.staticClinitSuperClone();
        }
        else if(name.equals("l")) {
            l.staticClinitSuperClone();
        }
        else if(name.equals("m")) {
            m.staticClinitSuperClone();
        }
        else if(name.equals("n")) {
            n.staticClinitSuperClone();
        }
        else if(name.equals("o")) {
            o.staticClinitSuperClone();
        }
        else if(name.equals("p")) {
            p.staticClinitSuperClone();
        }
        else if(name.equals("q")) {
            q.staticClinitSuperClone();
        }
        else if(name.equals("r")) {
            r.staticClinitSuperClone();
        }
        else if(name.equals("s")) {
            s.staticClinitSuperClone();
        }
        else if(name.equals("t")) {
            t.staticClinitSuperClone();
        }
        else if(name.equals("u")) {
            u.staticClinitSuperClone();
        }
        else if(name.equals("w")) {
            w.staticClinitSuperClone();
        }
        else if(name.equals("y")) {
            y.staticClinitSuperClone();
        }
        else if(name.equals("z")) {
            z.staticClinitSuperClone();
        }
        else if(name.equals("fa")) {
            fa.staticClinitSuperClone();
        }
        else if(name.equals("fb")) {
            fb.staticClinitSuperClone();
        }
        else if(name.equals("fc")) {
            fc.staticClinitSuperClone();
        }
        else if(name.equals("fd")) {
            fd.staticClinitSuperClone();
        }
        else if(name.equals("ff")) {
            ff.staticClinitSuperClone();
        }
        else if(name.equals("fg")) {
            fg.staticClinitSuperClone();
        }
        else if(name.equals("fh")) {
            fh.staticClinitSuperClone();
        }
        else if(name.equals("fi")) {
            fi.staticClinitSuperClone();
        }
        else if(name.equals("fj")) {
            fj.staticClinitSuperClone();
        }
        else if(name.equals("fk")) {
            fk.staticClinitSuperClone();
        }
        else if(name.equals("fl")) {
            fl.staticClinitSuperClone();
        }
        else if(name.equals("fm")) {
            fm.staticClinitSuperClone();
        }
        else if(name.equals("fo")) {
            fo.staticClinitSuperClone();
        }
        else if(name.equals("fp")) {
            fp.staticClinitSuperClone();
        }
        else if(name.equals("fq")) {
            fq.staticClinitSuperClone();
        }
        else if(name.equals("fr")) {
            fr.staticClinitSuperClone();
        }
        else if(name.equals("ft")) {
            ft.staticClinitSuperClone();
        }
        else if(name.equals("fu")) {
            fu.staticClinitSuperClone();
        }
        else if(name.equals("fv")) {
            fv.staticClinitSuperClone();
        }
        else if(name.equals("fw")) {
            fw.staticClinitSuperClone();
        }
        else if(name.equals("fx")) {
            fx.staticClinitSuperClone();
        }
        else if(name.equals("fy")) {
            fy.staticClinitSuperClone();
        }
        else if(name.equals("fz")) {
            fz.staticClinitSuperClone();
        }
        else if(name.equals("gb")) {
            gb.staticClinitSuperClone();
        }
        else if(name.equals("gc")) {
            gc.staticClinitSuperClone();
        }
        else if(name.equals("gd")) {
            gd.staticClinitSuperClone();
        }
        else if(name.equals("ge")) {
            ge.staticClinitSuperClone();
        }
        else if(name.equals("gf")) {
            gf.staticClinitSuperClone();
        }
        else if(name.equals("gg")) {
            gg.staticClinitSuperClone();
        }
        else if(name.equals("gh")) {
            gh.staticClinitSuperClone();
        }
        else if(name.equals("gj")) {
            gj.staticClinitSuperClone();
        }
        else if(name.equals("gk")) {
            gk.staticClinitSuperClone();
        }
        else if(name.equals("gl")) {
            gl.staticClinitSuperClone();
        }
        else if(name.equals("gm")) {
            gm.staticClinitSuperClone();
        }
        else if(name.equals("gn")) {
            gn.staticClinitSuperClone();
        }
        else if(name.equals("go")) {
            go.staticClinitSuperClone();
        }
        else if(name.equals("gp")) {
            gp.staticClinitSuperClone();
        }
        else if(name.equals("gq")) {
            gq.staticClinitSuperClone();
        }
        else if(name.equals("gr")) {
            gr.staticClinitSuperClone();
        }
        else if(name.equals("gs")) {
            gs.staticClinitSuperClone();
        }
        else if(name.equals("gt")) {
            gt.staticClinitSuperClone();
        }
        else if(name.equals("gv")) {
            gv.staticClinitSuperClone();
        }
        else if(name.equals("gw")) {
            gw.staticClinitSuperClone();
        }
        else if(name.equals("gx")) {
            gx.staticClinitSuperClone();
        }
        else if(name.equals("gy")) {
            gy.staticClinitSuperClone();
        }
        else if(name.equals("ha")) {
            ha.staticClinitSuperClone();
        }
        else if(name.equals("hc")) {
            hc.staticClinitSuperClone();
        }
        else if(name.equals("he")) {
            he.staticClinitSuperClone();
        }
        else if(name.equals("hf")) {
            hf.staticClinitSuperClone();
        }
        else if(name.equals("hg")) {
            hg.staticClinitSuperClone();
        }
        else if(name.equals("hh")) {
            hh.staticClinitSuperClone();
        }
        else if(name.equals("hi")) {
            hi.staticClinitSuperClone();
        }
        else if(name.equals("hl")) {
            hl.staticClinitSuperClone();
        }
        else if(name.equals("hm")) {
            hm.staticClinitSuperClone();
        }
        else if(name.equals("hn")) {
            hn.staticClinitSuperClone();
        }
        else if(name.equals("ho")) {
            ho.staticClinitSuperClone();
        }
        else if(name.equals("hp")) {
            hp.staticClinitSuperClone();
        }
        else if(name.equals("hq")) {
            hq.staticClinitSuperClone();
        }
        else if(name.equals("hr")) {
            hr.staticClinitSuperClone();
        }
        else if(name.equals("hs")) {
            hs.staticClinitSuperClone();
        }
        else if(name.equals("ht")) {
            ht.staticClinitSuperClone();
        }
        else if(name.equals("hu")) {
            hu.staticClinitSuperClone();
        }
        else if(name.equals("hv")) {
            hv.staticClinitSuperClone();
        }
        else if(name.equals("hw")) {
            hw.staticClinitSuperClone();
        }
        else if(name.equals("hy")) {
            hy.staticClinitSuperClone();
        }
        else if(name.equals("hz")) {
            hz.staticClinitSuperClone();
        }
        else if(name.equals("ia")) {
            ia.staticClinitSuperClone();
        }
        else if(name.equals("ib")) {
            ib.staticClinitSuperClone();
        }
        else if(name.equals("ic")) {
            ic.staticClinitSuperClone();
        }
        else if(name.equals("id")) {
            id.staticClinitSuperClone();
        }
        else if(name.equals("if")) {
            // "if" is a Java keyword, so this name dispatches to the class if_. As with "do", the
            // string and the identifier differ on purpose and must stay paired that way in both
            // methods.
            if_.staticClinitSuperClone();
        }
        else if(name.equals("jimm.Jimm")) {
            // This fully qualified name sits between the short names "if" and "ih". Its place in
            // the chain has no effect on matching, since no other branch can equal this string.
            jimm.Jimm.staticClinitSuperClone();
        }
        else if(name.equals("ih")) {
            ih.staticClinitSuperClone();
        }
        else if(name.equals("ii")) {
            ii.staticClinitSuperClone();
        }
        else if(name.equals("ij")) {
            ij.staticClinitSuperClone();
        }
        else if(name.equals("ik")) {
            ik.staticClinitSuperClone();
        }
        else if(name.equals("il")) {
            il.staticClinitSuperClone();
        }
        else if(name.equals("im")) {
            im.staticClinitSuperClone();
        }
        else if(name.equals("in")) {
            in.staticClinitSuperClone();
        }
        else if(name.equals("io")) {
            io.staticClinitSuperClone();
        }
        else if(name.equals("iq")) {
            iq.staticClinitSuperClone();
        }
        else if(name.equals("ir")) {
            ir.staticClinitSuperClone();
        }
        else if(name.equals("is")) {
            is.staticClinitSuperClone();
        }
        else if(name.equals("it")) {
            it.staticClinitSuperClone();
        }
        else if(name.equals("iv")) {
            // Last branch. Any name not listed above, including an empty string, ends here with
            // nothing called.
            iv.staticClinitSuperClone();
        }
    }

    /**
     * Runs staticSuperCleaningRoutine() on the class whose name matches the argument, with the
     * same matching rules as reinitClass: exact, case-sensitive equals, at most one call, silent
     * no-op for an unknown or empty name, and NullPointerException for a null name. The set of
     * names accepted here mirrors the one in reinitClass, so the two methods should be changed
     * together.
     */
    public static void cleanClass(String name) {
        // Qualified names are required for the Mine.Main classes. Passing just "C_Midlet", "c",
        // "e" or "f" does not reach these branches; "c" and "e" instead match the unnamed-package
        // classes c and e further down, which are different classes.
        if(name.equals("Mine.Main.C_Midlet")) {
            Mine.Main.C_Midlet.staticSuperCleaningRoutine();
        }
        else if(name.equals("Mine.Main.c")) {
            Mine.Main.c.staticSuperCleaningRoutine();
        }
        else if(name.equals("Mine.Main.e")) {
            Mine.Main.e.staticSuperCleaningRoutine();
        }
        else if(name.equals("Mine.Main.f")) {
            Mine.Main.f.staticSuperCleaningRoutine();
        }
        else if(name.equals("aa")) {
            aa.staticSuperCleaningRoutine();
        }
        else if(name.equals("ab")) {
            ab.staticSuperCleaningRoutine();
        }
        else if(name.equals("ac")) {
            ac.staticSuperCleaningRoutine();
        }
        else if(name.equals("ad")) {
            ad.staticSuperCleaningRoutine();
        }
        else if(name.equals("af")) {
            af.staticSuperCleaningRoutine();
        }
        else if(name.equals("ag")) {
            ag.staticSuperCleaningRoutine();
        }
        else if(name.equals("ah")) {
            ah.staticSuperCleaningRoutine();
        }
        else if(name.equals("ai")) {
            ai.staticSuperCleaningRoutine();
        }
        else if(name.equals("aj")) {
            aj.staticSuperCleaningRoutine();
        }
        else if(name.equals("ak")) {
            ak.staticSuperCleaningRoutine();
        }
        else if(name.equals("al")) {
            al.staticSuperCleaningRoutine();
        }
        else if(name.equals("am")) {
            am.staticSuperCleaningRoutine();
        }
        else if(name.equals("an")) {
            an.staticSuperCleaningRoutine();
        }
        else if(name.equals("ap")) {
            ap.staticSuperCleaningRoutine();
        }
        else if(name.equals("ar")) {
            ar.staticSuperCleaningRoutine();
        }
        else if(name.equals("at")) {
            at.staticSuperCleaningRoutine();
        }
        else if(name.equals("au")) {
            au.staticSuperCleaningRoutine();
        }
        else if(name.equals("av")) {
            av.staticSuperCleaningRoutine();
        }
        else if(name.equals("aw")) {
            aw.staticSuperCleaningRoutine();
        }
        else if(name.equals("ax")) {
            ax.staticSuperCleaningRoutine();
        }
        else if(name.equals("ay")) {
            ay.staticSuperCleaningRoutine();
        }
        else if(name.equals("az")) {
            az.staticSuperCleaningRoutine();
        }
        else if(name.equals("b")) {
            b.staticSuperCleaningRoutine();
        }
        else if(name.equals("ba")) {
            ba.staticSuperCleaningRoutine();
        }
        else if(name.equals("bb")) {
            bb.staticSuperCleaningRoutine();
        }
        else if(name.equals("bd")) {
            bd.staticSuperCleaningRoutine();
        }
        else if(name.equals("be")) {
            be.staticSuperCleaningRoutine();
        }
        else if(name.equals("bf")) {
            bf.staticSuperCleaningRoutine();
        }
        else if(name.equals("bi")) {
            bi.staticSuperCleaningRoutine();
        }
        else if(name.equals("bj")) {
            bj.staticSuperCleaningRoutine();
        }
        else if(name.equals("bk")) {
            bk.staticSuperCleaningRoutine();
        }
        else if(name.equals("bl")) {
            bl.staticSuperCleaningRoutine();
        }
        else if(name.equals("bn")) {
            bn.staticSuperCleaningRoutine();
        }
        else if(name.equals("bo")) {
            bo.staticSuperCleaningRoutine();
        }
        else if(name.equals("bp")) {
            bp.staticSuperCleaningRoutine();
        }
        else if(name.equals("bq")) {
            bq.staticSuperCleaningRoutine();
        }
        else if(name.equals("br")) {
            br.staticSuperCleaningRoutine();
        }
        else if(name.equals("bs")) {
            bs.staticSuperCleaningRoutine();
        }
        else if(name.equals("bt")) {
            bt.staticSuperCleaningRoutine();
        }
        else if(name.equals("bu")) {
            bu.staticSuperCleaningRoutine();
        }
        else if(name.equals("bv")) {
            bv.staticSuperCleaningRoutine();
        }
        else if(name.equals("bw")) {
            bw.staticSuperCleaningRoutine();
        }
        else if(name.equals("bx")) {
            bx.staticSuperCleaningRoutine();
        }
        else if(name.equals("by")) {
            by.staticSuperCleaningRoutine();
        }
        else if(name.equals("c")) {
            c.staticSuperCleaningRoutine();
        }
        else if(name.equals("ca")) {
            ca.staticSuperCleaningRoutine();
        }
        else if(name.equals("cb")) {
            cb.staticSuperCleaningRoutine();
        }
        else if(name.equals("cc")) {
            cc.staticSuperCleaningRoutine();
        }
        else if(name.equals("cd")) {
            cd.staticSuperCleaningRoutine();
        }
        else if(name.equals("ce")) {
            ce.staticSuperCleaningRoutine();
        }
        else if(name.equals("cf")) {
            cf.staticSuperCleaningRoutine();
        }
        else if(name.equals("cg")) {
            cg.staticSuperCleaningRoutine();
        }
        else if(name.equals("ch")) {
            ch.staticSuperCleaningRoutine();
        }
        else if(name.equals("ci")) {
            ci.staticSuperCleaningRoutine();
        }
        else if(name.equals("cl")) {
            cl.staticSuperCleaningRoutine();
        }
        else if(name.equals("cm")) {
            cm.staticSuperCleaningRoutine();
        }
        else if(name.equals("cn")) {
            cn.staticSuperCleaningRoutine();
        }
        else if(name.equals("co")) {
            co.staticSuperCleaningRoutine();
        }
        else if(name.equals("cq")) {
            cq.staticSuperCleaningRoutine();
        }
        else if(name.equals("cu")) {
            cu.staticSuperCleaningRoutine();
        }
        else if(name.equals("cv")) {
            cv.staticSuperCleaningRoutine();
        }
        else if(name.equals("cw")) {
            cw.staticSuperCleaningRoutine();
        }
        else if(name.equals("cx")) {
            cx.staticSuperCleaningRoutine();
        }
        else if(name.equals("cy")) {
            cy.staticSuperCleaningRoutine();
        }
        else if(name.equals("cz")) {
            cz.staticSuperCleaningRoutine();
        }
        else if(name.equals("d")) {
            d.staticSuperCleaningRoutine();
        }
        else if(name.equals("da")) {
            da.staticSuperCleaningRoutine();
        }
        else if(name.equals("db")) {
            db.staticSuperCleaningRoutine();
        }
        else if(name.equals("dd")) {
            dd.staticSuperCleaningRoutine();
        }
        else if(name.equals("de")) {
            de.staticSuperCleaningRoutine();
        }
        else if(name.equals("df")) {
            df.staticSuperCleaningRoutine();
        }
        else if(name.equals("dg")) {
            dg.staticSuperCleaningRoutine();
        }
        else if(name.equals("dh")) {
            dh.staticSuperCleaningRoutine();
        }
        else if(name.equals("di")) {
            di.staticSuperCleaningRoutine();
        }
        else if(name.equals("dj")) {
            dj.staticSuperCleaningRoutine();
        }
        else if(name.equals("dk")) {
            dk.staticSuperCleaningRoutine();
        }
        else if(name.equals("dl")) {
            dl.staticSuperCleaningRoutine();
        }
        else if(name.equals("dm")) {
            dm.staticSuperCleaningRoutine();
        }
        else if(name.equals("dn")) {
            dn.staticSuperCleaningRoutine();
        }
        else if(name.equals("do")) {
            // The name "do" maps to the class do_ here too, keeping the keyword workaround
            // consistent with reinitClass.
            do_.staticSuperCleaningRoutine();
        }
        else if(name.equals("dq")) {
            dq.staticSuperCleaningRoutine();
        }
        else if(name.equals("dr")) {
            dr.staticSuperCleaningRoutine();
        }
        else if(name.equals("ds")) {
            ds.staticSuperCleaningRoutine();
        }
        else if(name.equals("dt")) {
            dt.staticSuperCleaningRoutine();
        }
        else if(name.equals("du")) {
            du.staticSuperCleaningRoutine();
        }
        else if(name.equals("dv")) {
            dv.staticSuperCleaningRoutine();
        }
        else if(name.equals("dw")) {
            dw.staticSuperCleaningRoutine();
        }
        else if(name.equals("dx")) {
            dx.staticSuperCleaningRoutine();
        }
        else if(name.equals("dz")) {
            dz.staticSuperCleaningRoutine();
        }
        else if(name.equals("e")) {
            e.staticSuperCleaningRoutine();
        }
        else if(name.equals("ec")) {
            ec.staticSuperCleaningRoutine();
        }
        else if(name.equals("ed")) {
            ed.staticSuperCleaningRoutine();
        }
        else if(name.equals("ee")) {
            ee.staticSuperCleaningRoutine();
        }
        else if(name.equals("ef")) {
            ef.staticSuperCleaningRoutine();
        }
        else if(name.equals("eh")) {
            eh.staticSuperCleaningRoutine();
        }
        else if(name.equals("ei")) {
            ei.staticSuperCleaningRoutine();
        }
        else if(name.equals("ej")) {
            ej.staticSuperCleaningRoutine();
        }
        else if(name.equals("ek")) {
            ek.staticSuperCleaningRoutine();
        }
        else if(name.equals("el")) {
            el.staticSuperCleaningRoutine();
        }
        else if(name.equals("en")) {
            en.staticSuperCleaningRoutine();
        }
        else if(name.equals("eo")) {
            eo.staticSuperCleaningRoutine();
        }
        else if(name.equals("ep")) {
            ep.staticSuperCleaningRoutine();
        }
        else if(name.equals("es")) {
            es.staticSuperCleaningRoutine();
        }
        else if(name.equals("et")) {
            et.staticSuperCleaningRoutine();
        }
        else if(name.equals("eu")) {
            eu.staticSuperCleaningRoutine();
        }
        else if(name.equals("ev")) {
            ev.staticSuperCleaningRoutine();
        }
        else if(name.equals("ew")) {
            ew.staticSuperCleaningRoutine();
        }
        else if(name.equals("ex")) {
            ex.staticSuperCleaningRoutine();
        }
        else if(name.equals("ey")) {
            ey.staticSuperCleaningRoutine();
        }
        else if(name.equals("h")) {
            h.staticSuperCleaningRoutine();
        }
        else if(name.equals("i")) {
            i.staticSuperCleaningRoutine();
        }
        else if(name.equals("j")) {
            j.staticSuperCleaningRoutine();
        }
        else if(name.equals("k")) {
            k.staticSuperCleaningRoutine();
        }
        else if(name.equals("l")) {
            l.staticSuperCleaningRoutine();
        }
        else if(name.equals("m")) {
            m.staticSuperCleaningRoutine();
        }
        else if(name.equals("n")) {
            n.staticSuperCleaningRoutine();
        }
        else if(name.equals("o")) {
            o.staticSuperCleaningRoutine();
        }
        else if(name.equals("p")) {
            p.staticSuperCleaningRoutine();
        }
        else if(name.equals("q")) {
            q.staticSuperCleaningRoutine();
        }
        else if(name.equals("r")) {
            r.staticSuperCleaningRoutine();
        }
        else if(name.equals("s")) {
            s.staticSuperCleaningRoutine();
        }
        else if(name.equals("t")) {
            t.staticSuperCleaningRoutine();
        }
        else if(name.equals("u")) {
            u.staticSuperCleaningRoutine();
        }
        else if(name.equals("w")) {
            w.staticSuperCleaningRoutine();
        }
        else if(name.equals("y")) {
            y.staticSuperCleaningRoutine();
        }
        else if(name.equals("z")) {
            z.staticSuperCleaningRoutine();
        }
        else if(name.equals("fa")) {
            fa.staticSuperCleaningRoutine();
        }
        else if(name.equals("fb")) {
            fb.staticSuperCleaningRoutine();
        }
        else if(name.equals("fc")) {
            fc.staticSuperCleaningRoutine();
        }
        else if(name.equals("fd")) {
            fd.staticSuperCleaningRoutine();
        }
        else if(name.equals("ff")) {
            ff.staticSuperCleaningRoutine();
        }
        else if(name.equals("fg")) {
            fg.staticSuperCleaningRoutine();
        }
        else if(name.equals("fh")) {
            fh.staticSuperCleaningRoutine();
        }
        else if(name.equals("fi")) {
            fi.staticSuperCleaningRoutine();
        }
        else if(name.equals("fj")) {
            fj.staticSuperCleaningRoutine();
        }
        else if(name.equals("fk")) {
            fk.staticSuperCleaningRoutine();
        }
        else if(name.equals("fl")) {
            fl.staticSuperCleaningRoutine();
        }
        else if(name.equals("fm")) {
            fm.staticSuperCleaningRoutine();
        }
        else if(name.equals("fo")) {
            fo.staticSuperCleaningRoutine();
        }
        else if(name.equals("fp")) {
            fp.staticSuperCleaningRoutine();
        }
        else if(name.equals("fq")) {
            fq.staticSuperCleaningRoutine();
        }
        else if(name.equals("fr")) {
            fr.staticSuperCleaningRoutine();
        }
        else if(name.equals("ft")) {
            ft.staticSuperCleaningRoutine();
        }
        else if(name.equals("fu")) {
            fu.staticSuperCleaningRoutine();
        }
        else if(name.equals("fv")) {
            fv.staticSuperCleaningRoutine();
        }
        else if(name.equals("fw")) {
            fw.staticSuperCleaningRoutine();
        }
        else if(name.equals("fx")) {
            fx.staticSuperCleaningRoutine();
        }
        else if(name.equals("fy")) {
            fy.staticSuperCleaningRoutine();
        }
        else if(name.equals("fz")) {
            fz.staticSuperCleaningRoutine();
        }
        else if(name.equals("gb")) {
            gb.staticSuperCleaningRoutine();
        }
        else if(name.equals("gc")) {
            gc.staticSuperCleaningRoutine();
        }
        else if(name.equals("gd")) {
            gd.staticSuperCleaningRoutine();
        }
        else if(name.equals("ge")) {
            ge.staticSuperCleaningRoutine();
        }
        else if(name.equals("gf")) {
            gf.staticSuperCleaningRoutine();
        }
        else if(name.equals("gg")) {
            gg.staticSuperCleaningRoutine();
        }
        else if(name.equals("gh")) {
            gh.staticSuperCleaningRoutine();
        }
        else if(name.equals("gj")) {
            gj.staticSuperCleaningRoutine();
        }
        else if(name.equals("gk")) {
            gk.staticSuperCleaningRoutine();
        }
        else if(name.equals("gl")) {
            gl.staticSuperCleaningRoutine();
        }
        else if(name.equals("gm")) {
            gm.staticSuperCleaningRoutine();
        }
        else if(name.equals("gn")) {
            gn.staticSuperCleaningRoutine();
        }
        else if(name.equals("go")) {
            go.staticSuperCleaningRoutine();
        }
        else if(name.equals("gp")) {
            gp.staticSuperCleaningRoutine();
        }
        else if(name.equals("gq")) {
            gq.staticSuperCleaningRoutine();
        }
        else if(name.equals("gr")) {
            gr.staticSuperCleaningRoutine();
        }
        else if(name.equals("gs")) {
            gs.staticSuperCleaningRoutine();
        }
        else if(name.equals("gt")) {
            gt.staticSuperCleaningRoutine();
        }
        else if(name.equals("gv")) {
            gv.staticSuperCleaningRoutine();
        }
        else if(name.equals("gw")) {
            gw.staticSuperCleaningRoutine();
        }
        else if(name.equals("gx")) {
            gx.staticSuperCleaningRoutine();
        }
        else if(name.equals("gy")) {
            gy.staticSuperCleaningRoutine();
        }
        else if(name.equals("ha")) {
            ha.staticSuperCleaningRoutine();
        }
        else if(name.equals("hc")) {
            hc.staticSuperCleaningRoutine();
        }
        else if(name.equals("he")) {
            he.staticSuperCleaningRoutine();
        }
        else if(name.equals("hf")) {
            hf.staticSuperCleaningRoutine();
        }
        else if(name.equals("hg")) {
            hg.staticSuperCleaningRoutine();
        }
        else if(name.equals("hh")) {
            hh.staticSuperCleaningRoutine();
        }
        else if(name.equals("hi")) {
            hi.staticSuperCleaningRoutine();
        }
        else if(name.equals("hl")) {
            hl.staticSuperCleaningRoutine();
        }
        else if(name.equals("hm")) {
            hm.staticSuperCleaningRoutine();
        }
        else if(name.equals("hn")) {
            hn.staticSuperCleaningRoutine();
        }
        else if(name.equals("ho")) {
            ho.staticSuperCleaningRoutine();
        }
        else if(name.equals("hp")) {
            hp.staticSuperCleaningRoutine();
        }
        else if(name.equals("hq")) {
            hq.staticSuperCleaningRoutine();
        }
        else if(name.equals("hr")) {
            hr.staticSuperCleaningRoutine();
        }
        else if(name.equals("hs")) {
            hs.staticSuperCleaningRoutine();
        }
        else if(name.equals("ht")) {
            ht.staticSuperCleaningRoutine();
        }
        else if(name.equals("hu")) {
            hu.staticSuperCleaningRoutine();
        }
        else if(name.equals("hv")) {
            hv.staticSuperCleaningRoutine();
        }
        else if(name.equals("hw")) {
            hw.staticSuperCleaningRoutine();
        }
        else if(name.equals("hy")) {
            hy.staticSuperCleaningRoutine();
        }
        else if(name.equals("hz")) {
            hz.staticSuperCleaningRoutine();
        }
        else if(name.equals("ia")) {
            ia.staticSuperCleaningRoutine();
        }
        else if(name.equals("ib")) {
            ib.staticSuperCleaningRoutine();
        }
        else if(name.equals("ic")) {
            ic.staticSuperCleaningRoutine();
        }
        else if(name.equals("id")) {
            id.staticSuperCleaningRoutine();
        }
        else if(name.equals("if")) {
            // The name "if" maps to the class if_, matching the dispatch in reinitClass.
            if_.staticSuperCleaningRoutine();
        }
        else if(name.equals("jimm.Jimm")) {
            // Matched only by the full string "jimm.Jimm"; the short name "Jimm" reaches no
            // branch.
            jimm.Jimm.staticSuperCleaningRoutine();
        }
        else if(name.equals("ih")) {
            ih.staticSuperCleaningRoutine();
        }
        else if(name.equals("ii")) {
            ii.staticSuperCleaningRoutine();
        }
        else if(name.equals("ij")) {
            ij.staticSuperCleaningRoutine();
        }
        else if(name.equals("ik")) {
            ik.staticSuperCleaningRoutine();
        }
        else if(name.equals("il")) {
            il.staticSuperCleaningRoutine();
        }
        else if(name.equals("im")) {
            im.staticSuperCleaningRoutine();
        }
        else if(name.equals("in")) {
            in.staticSuperCleaningRoutine();
        }
        else if(name.equals("io")) {
            io.staticSuperCleaningRoutine();
        }
        else if(name.equals("iq")) {
            iq.staticSuperCleaningRoutine();
        }
        else if(name.equals("ir")) {
            ir.staticSuperCleaningRoutine();
        }
        else if(name.equals("is")) {
            is.staticSuperCleaningRoutine();
        }
        else if(name.equals("it")) {
            it.staticSuperCleaningRoutine();
        }
        else if(name.equals("iv")) {
            // Final branch of the cleaning chain. Unmatched names fall through here without error,
            // so a misspelled name is not reported to the caller.
            iv.staticSuperCleaningRoutine();
        }
    }
}
